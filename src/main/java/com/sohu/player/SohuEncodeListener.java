/*
 * Callbacks through which encoders report start, error codes from EncodeErrorType, and stop.
 */
package com.sohu.player;

public interface SohuEncodeListener
{
    public void onEncoderError(int error);

    public void onEncoderStart();

    public void onEncoderStop(String filepath);
}
