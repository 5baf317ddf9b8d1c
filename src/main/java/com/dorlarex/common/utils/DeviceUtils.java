/*
 * Scans the network interfaces for wlan0 and formats its hardware address as colon-separated hex.
 */
package com.dorlarex.common.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's Wi-Fi MAC address, or Android's placeholder when it is hidden.
 */
public class DeviceUtils {
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                // A hidden address ends the search, and the placeholder is returned.
                if (mac == null) break;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Each byte becomes two uppercase hex digits. For example, bytes 0xA4 and 0x5E
                    // give A4:5E.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // The placeholder is also returned when there is no wlan0 or listing the interfaces fails.
        return UNKNOWN_MAC;
    }
}
