/*
 * Presenter contract adding P2P panel event registration and per-frame audio data delivery to
 * BaseFragmentPresent.
 */
package com.lansalix.video.video;

import com.lansalix.video.video.base.BaseFragmentPresent;

import org.webrtc.AudioDataPipe;

public interface HandlerFragmentPresent extends BaseFragmentPresent {

    void setP2PHandlerFragmentEvents(HandlerFragmentPresentImp.P2PHandlerFragmentEvents p2pHandlerFragmentEvents);

    void updateAudioFrameData(AudioDataPipe.AudioFrame audioFrame);
}
