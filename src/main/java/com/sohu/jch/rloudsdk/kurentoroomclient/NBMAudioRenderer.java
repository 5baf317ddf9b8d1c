/*
 * Implements both the audio data and the video renderer callbacks. Each audio frame is only logged
 * at debug level, and video frames are dropped without rendering.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloud.util.NBMLogCat;

import org.webrtc.AudioDataPipe;
import org.webrtc.VideoRenderer;

/**
 * 非null的renderer，只接收音频数据，不渲染视频帧（"有声无影"）
 */
public class NBMAudioRenderer implements AudioDataPipe.Callbacks, VideoRenderer.Callbacks {
    @Override
    public void audioData(AudioDataPipe.AudioFrame frame) {
        NBMLogCat.debug("audio data for frame : " + frame);
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {

    }
}
