/*
 * Contract a view implements to receive state changes and expose its frame renderer.
 */
package com.lansalix.video.video.multiVideo.videoView;

import org.webrtc.VideoRenderer;

public interface NBMVideoRendererObserver {
    void updateVideoViewState(NBMVideoView.NBMVideoState state);

    VideoRenderer.Callbacks getVideoRenderer();
}
