/*
 * Delivers capture results: a photo as a Bitmap, or a recorded video's URL with its first frame.
 */
package com.lansalix.video.camera.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    //获取一张图片
    void captureSuccess(Bitmap bitmap);

    //获取录制视频的一帧和视频URL
    void recordSuccess(String url, Bitmap firstFrame);
}
