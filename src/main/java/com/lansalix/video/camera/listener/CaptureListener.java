/*
 * Callbacks for a capture control: recording start, short recording, end, zoom, error, and photo
 * taking.
 */
package com.lansalix.video.camera.listener;

public interface CaptureListener {
    //录制视频的方法
    void recordStart();
    void recordShort(long time);
    void recordEnd(long time);
    void recordZoom(float zoom);
    void recordError();
    void takePictures();
}
