/*
 * The recording contract shared by both encoders: start with size, rates and output path, feed
 * pictures and PCM audio with timestamps, then stop. SohuMediaEncoder implements it.
 */
package com.sohu.player;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;

public interface SohuEncoder
{
    public boolean startMediaRecord(int width, int height,
                                final int biteRate, final int frameRate, final String mediaPath, EGLContext rootContext);

    public void encodePicture(SohuMediaEncoder.EncodeDataType dataType, ByteBuffer data, int width, int height,
                          long pts);

    public void encodePcm(ByteBuffer data, long pts);


    public void stopMediaRecord();

}
