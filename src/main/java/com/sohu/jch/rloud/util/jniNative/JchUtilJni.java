/*
 * Loads the jchUtilNative library when the class initializes and exposes its native direct-buffer
 * allocate and release calls.
 */
package com.sohu.jch.rloud.util.jniNative;

import java.nio.ByteBuffer;

public class JchUtilJni {
    static {
        System.loadLibrary("jchUtilNative");
    }

    public static native ByteBuffer createByteBufferAllocateDirect(long num);
    public static native void releasByteBufer(ByteBuffer byteBuffer);
}
