/*
 * Turns float arrays into direct, native-order buffers, which GLES20 calls such as
 * glVertexAttribPointer take as vertex and texture-coordinate data.
 */
package com.valrador.gpuimage.android;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class AndroidUtils {
    /** A native-order direct buffer holding the values, positioned at 0. */
    public static FloatBuffer directFloatBufferFromFloatArray(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
