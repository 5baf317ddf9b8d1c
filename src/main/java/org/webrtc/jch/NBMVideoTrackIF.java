/*
 * Lists the renderer operations shared by local and remote video tracks, addressing each renderer
 * by its Callbacks object.
 */
package org.webrtc.jch;

import org.webrtc.VideoRenderer;

/**
 * 该接口用于复用本地视频轨道及远程视频轨道
 *
*/
public interface NBMVideoTrackIF {
    void clearTrack();

    void addRenderer(VideoRenderer.Callbacks renderer) throws Exception;

    void removeRender(VideoRenderer.Callbacks renderer);

    void replaceRender(VideoRenderer.Callbacks nwRenderer, VideoRenderer.Callbacks ftRenderer) throws Exception;

    void replaceRender(VideoRenderer.Callbacks nowRenderer) throws Exception;

}
