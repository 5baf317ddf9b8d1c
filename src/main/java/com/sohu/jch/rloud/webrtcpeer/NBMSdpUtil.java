/*
 * Rewrites one media section of an SDP string so the named codec's payload types lead its format
 * list, leaving every other line as it was.
 */
package com.sohu.jch.rloud.webrtcpeer;

/**
 * SDP edits made before an offer is set: the preferred codec's payload types are moved to the
 * front of their m-line.
 */
class NBMSdpUtil {

    static String preferCodec(String sdp, String codec, boolean isAudio) {
        String[] lines = sdp.split("\r\n");
        int mLine = -1;
        String prefix = isAudio ? "m=audio " : "m=video ";
        java.util.List<String> payloads = new java.util.ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(prefix)) {
                mLine = i;
            } else if (mLine != -1 && lines[i].startsWith("m=")) {
                break;
            } else if (mLine != -1 && lines[i].startsWith("a=rtpmap:")) {
                String[] pt = lines[i].substring(9).split(" ");
                // The match ignores case on the name before the slash: for VP8, "a=rtpmap:96
                // VP8/90000" yields payload 96.
                if (pt.length > 1 && pt[1].toUpperCase().startsWith(codec.toUpperCase() + "/")) {
                    payloads.add(pt[0]);
                }
            }
        }
        if (mLine == -1 || payloads.isEmpty()) {
            return sdp;
        }
        String[] fields = lines[mLine].split(" ");
        // Media, port and protocol stay first; "m=video 9 UDP/TLS/RTP/SAVPF 96 98 100" with the
        // preferred codec at 100 becomes "m=video 9 UDP/TLS/RTP/SAVPF 100 96 98".
        StringBuilder m = new StringBuilder(fields[0] + " " + fields[1] + " " + fields[2]);
        for (String p : payloads) m.append(' ').append(p);
        for (int i = 3; i < fields.length; i++) {
            if (!payloads.contains(fields[i])) m.append(' ').append(fields[i]);
        }
        lines[mLine] = m.toString();
        // The output always ends with CRLF, even if the input did not.
        return String.join("\r\n", lines) + "\r\n";
    }
}
