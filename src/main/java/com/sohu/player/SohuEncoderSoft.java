/*
 * A software encoder that passes raw YUV420P pictures and PCM audio, through the base class, to a
 * native handle opened with flag 0. isEncoding gates every call. It is set in the constructor and
 * cleared by stopMediaRecord, so one instance records a single time and cannot be restarted.
 */
package com.sohu.player;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;

class SohuEncoderSoft extends SohuMediaEncoder
{
    private boolean isEncoding = false;

    SohuEncoderSoft(SohuEncodeListener listener)
    {
        type = EncodeType.ENCODE_SOFT;
        isEncoding = true;
        this.listener = listener;
    }

    @Override
    public boolean startMediaRecord(int width, int height,
                                final int biteRate, final int frameRate, final String mediaPath, EGLContext rootContext)
    {
        if (!isEncoding)
        {
            return false;
        }

        // On failure, the listener receives ENCODE_ENCODER_ERROR and false is returned; on
        // success, onEncoderStart fires before true is returned.
        if (!super.startMediaRecord(width, height,
                biteRate, frameRate, mediaPath, rootContext))
        {
            if (this.listener != null)
            {
                listener.onEncoderError(SohuEncoderHelper.EncodeErrorType.ENCODE_ENCODER_ERROR);
            }
            return false;
        }

        if (this.listener != null)
        {
            listener.onEncoderStart();
        }

        isEncoding = true;

        return true;
    }

    @Override
    public void encodeTexture(int textureId, float[] transform, int width, int height, EGLContext root,
                          long pts)
    {
        // Throws unconditionally; texture input belongs to SohuEncodeHW.
        throw new RuntimeException("encodeTexture failed: Software encoding does not support this function!");
    }

    @Override
    public void encodeYuv420p(ByteBuffer data, int width, int height,
                          long pts)
    {
        if (!isEncoding)
        {
            return;
        }

        super.encodePicture(EncodeDataType.ENCODE_YUV420P, data, width, height, pts);
    }

    @Override
    public void encodePcm(ByteBuffer data, long pts)
    {
        if (!isEncoding)
        {
            return;
        }

        super.encodePcm(data, pts);
    }

    @Override
    public void stopMediaRecord()
    {
        if (!isEncoding)
        {
            return;
        }

        // Cleared before the native handle is freed, so a repeated stop returns early instead of
        // freeing again.
        isEncoding = false;

        super.stopMediaRecord();
    }

}
