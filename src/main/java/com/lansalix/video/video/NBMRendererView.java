/*
 * Contract for a view with a big and a small video renderer: get hands out a frame sink for a user
 * id, and update and remove change how it is shown.
 */
package com.lansalix.video.video;

import org.webrtc.VideoRenderer;

public interface NBMRendererView {

    VideoRenderer.Callbacks getBigRenderer(String userId);

    void updateBigRenderer(String userId, boolean isTrue);

    void removeBigRenderer(String userId);

    VideoRenderer.Callbacks getSmallRenderer(String userId);

    void updateSmallRenderer(String userId, boolean isTrue);

    void removeSmallRenderer(String userId);

}
