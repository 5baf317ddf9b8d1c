package com.sohu.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Tells the player's owner about the display surface of a SurfaceView or TextureView.
 */
public interface IDisplayCallback {
    /**
     * The first three follow a SurfaceView's holder, the last three a TextureView's texture.
     */
    void surfaceCreated(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void surfaceDestoryed(SurfaceHolder holder);

    void textureCreated(SurfaceTexture surface);

    void textureChanged(SurfaceTexture surface, int width, int height);

    void textureDestoryed(SurfaceTexture surface);
}
