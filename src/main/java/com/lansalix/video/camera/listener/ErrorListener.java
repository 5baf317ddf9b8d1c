package com.lansalix.video.camera.listener;

/**
 * Both failure callbacks are argument-free, so implementers receive no error detail.
 */
public interface ErrorListener {
    //open camera error
    void onError();

    //audio permission
    void AudioPermissionError();
}
