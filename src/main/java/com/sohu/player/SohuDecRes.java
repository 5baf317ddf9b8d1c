package com.sohu.player;

/**
 * Native helpers that unpack the player's encrypted libraries (SohuDecPlayerLib).
 */
public class SohuDecRes {
    /**
     * Calls to these native methods fail with UnsatisfiedLinkError until the library that
     * implements them is loaded.
     */
    public static native void loadLib();

    public static native String version();

    public static native boolean resDecode(String srcFile, String outPath);
}
