/*
 * The base class for both encoders, wrapping one native encoder handle. startMediaRecord opens the
 * handle with a flag taken from type (0 for software, 1 for hardware) and passes the listener
 * along; it returns whether the handle is non-zero. encodePicture and encodePcm forward data
 * together with the handle, and stopMediaRecord clears the handle and then frees it. Subclasses
 * must set type and listener before they start.
 */
package com.sohu.player;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;

abstract class SohuMediaEncoder implements SohuEncoder
{
    enum EncodeType
    {
        ENCODE_SOFT, ENCODE_HW
    }

    ;

    enum EncodeDataType
    {
        ENCODE_YUV420P, ENCODE_H264
    }

    ;

    // native encoder handle, must be long!
    private long handle = 0;

    protected SohuEncodeListener listener;
    protected EncodeType type;

    @Override
    public boolean startMediaRecord(int width, int height,
                                final int biteRate, final int frameRate, final String mediaPath, EGLContext rootContext)
    {
        // rootContext is not forwarded to native code. For example, a type of ENCODE_HW gives flag
        // 1.
        handle = initEncoder((type == EncodeType.ENCODE_SOFT ? 0 : 1),
                width, height, biteRate, frameRate, mediaPath, listener);

        return (handle != 0);
    }

    public abstract void encodeTexture(int textureId, float[] transform, int width, int height, EGLContext root,
                                       long pts);

    public abstract void encodeYuv420p(ByteBuffer data, int width, int height,
                                       long pts);

    @Override
    public void encodePicture(EncodeDataType type, ByteBuffer data, int width, int height,
                          long pts)
    {
        // Software accepts only YUV420P and hardware only H264; any other pairing throws. The same
        // 0/1 flag as in initEncoder is passed.
        if (this.type == EncodeType.ENCODE_SOFT)
        {
            if (type == EncodeDataType.ENCODE_H264)
            {
                throw new RuntimeException("encodeTexture failed: Software encoding does not support this function!");
            } else
            {
                // Resolves to the static native overload, which takes the handle as its first
                // argument.
                encodePicture(handle, 0, data, width, height, pts);
            }
        } else
        {
            if (type == EncodeDataType.ENCODE_YUV420P)
            {
                throw new RuntimeException("encodeTexture failed: Hardware encoding does not support this function!");
            } else
            {
                encodePicture(handle, 1, data, width, height, pts);
            }
        }

    }

    @Override
    public void encodePcm(ByteBuffer data, long pts)
    {
        // The handle is not checked here, so a call after stopMediaRecord passes 0.
        encodePcm(handle, data, pts);
    }


    @Override
    public void stopMediaRecord()
    {
        // The field is cleared before the native release, so later calls see 0 rather than a freed
        // handle.
        long tmp = handle;
        handle = 0;

        uninitEncoder(tmp);
    }

    // native functions

    /*
     * creates the native encoding handle
     */
    private static native long initEncoder(int flag, int width, int height,
                                           final int biteRate, final int frameRate, final String mediaPath,
                                           Object obj);

    /*
     * frees the native encoding handle
     */
    private static native void uninitEncoder(long handle);

    /*
     * passes picture data to the native encoder
     */
    private static native void encodePicture(long handle, int flag, ByteBuffer data,
                                             int width, int height, long clock);

    /*
     * passes pcm audio data to the native encoder
     */
    private static native void encodePcm(long handle, ByteBuffer data,
                                         long clock);

}
