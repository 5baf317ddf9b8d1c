/*
 * Reads /proc/cpuinfo once, lowercased, into a lazily created singleton, and answers architecture
 * and NEON questions by scanning that text on every call. If the file cannot be read the text
 * stays empty, so every check returns false.
 */
package com.sohu.player;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * What /proc/cpuinfo says about the ARM architecture and NEON, for choosing the codec library.
 */
public class CPUInfo {
    private static CPUInfo instance;
    private String info = "";

    private CPUInfo() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line.toLowerCase(Locale.US)).append('\n');
            }
        } catch (IOException e) {
            DLog.e("CPUInfo", "cannot read /proc/cpuinfo");
        }
        info = sb.toString();
    }

    public static synchronized CPUInfo getInstance() {
        if (instance == null) {
            instance = new CPUInfo();
        }
        return instance;
    }

    private int architecture() {
        for (String line : info.split("\n")) {
            if (line.startsWith("cpu architecture")) {
                // Only the first matching line counts, and only the leading digits after its
                // colon: "7" gives 7, "8a" gives 8, and "aarch64" leaves an empty string that
                // fails to parse and yields 0.
                String v = line.substring(line.indexOf(':') + 1).trim().replaceAll("[^0-9].*", "");
                try {
                    return Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public boolean isARMv8() {
        return architecture() >= 8;
    }

    /**
     * The test is at least 6, so v7 and v8 also pass.
     */
    public boolean isARMv6() {
        return architecture() >= 6;
    }

    public boolean isSupportNEON() {
        return info.contains(" neon") || info.contains(" asimd");
    }
}
