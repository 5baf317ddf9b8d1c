/*
 * Holds one public mutable static int, size, starting at 1.
 */
package org.webrtc;

public class VideoTrackUtils {
    public static int size = 1;
}
