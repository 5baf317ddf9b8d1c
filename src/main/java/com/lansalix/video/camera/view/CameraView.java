/*
 * Declares what a camera screen must support: reset or confirm by an int type, show a picture,
 * play or stop a video, set a tip, and handle focus.
 */
package com.lansalix.video.camera.view;

import android.graphics.Bitmap;

public interface CameraView {
    void resetState(int type);
    void confirmState(int type);
    void showPicture(Bitmap bitmap, boolean isVertical);
    void playVideo(Bitmap bitmap, String url);
    void stopVideo();
    void setTip(String tip);
    void startPreviewCallback();
    boolean handlerFoucs(float x, float y);
}
