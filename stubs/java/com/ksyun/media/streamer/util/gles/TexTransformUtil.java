// Stand-in for the KSY live streaming SDK's TexTransformUtil (texture coordinate buffers).
package com.ksyun.media.streamer.util.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TexTransformUtil {
    private static FloatBuffer buffer(float[] v) {
        FloatBuffer fb = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(v).position(0);
        return fb;
    }

    public static FloatBuffer getTexCoordsBuf() {
        return buffer(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    }

    public static FloatBuffer getVFlipTexCoordsBuf() {
        return buffer(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
    }
}
