/*
 * Links a peer to its video track and pushes lifecycle states (create, play, resume, pause, stop,
 * destroy) to observers registered through the base observable. Renderer callbacks are attached to
 * the track when an observer is added while a track exists or when a PLAY change arrives, and
 * detached on STOP or removal. playVideo must supply the track before resume and pause do
 * anything. stopVideo and closeVideo release the track, and closeVideo also drops all observers
 * and the peer.
 */
package com.lansalix.video.bean;

import com.lansalix.video.video.multiVideo.videoView.NBMVideoRendererObservable;
import com.lansalix.video.video.multiVideo.videoView.NBMVideoView;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;

import org.webrtc.VideoRenderer;
import org.webrtc.jch.NBMVideoTrack;

public class NBMVideoPeer extends NBMVideoRendererObservable {
    private NBMPeer peer;
    private NBMVideoTrack track;
    /**
     * Both flags start true and are only stored and returned here.
     */
    private boolean mIsAudioAble = true;
    private boolean mIsVideoAble = true;

    public NBMVideoPeer(NBMPeer peer) {
        this.peer = peer;
    }

    public void setAudioAble(boolean audioAble) {
        mIsAudioAble = audioAble;
    }

    public void setVideoAble(boolean videoAble) {
        mIsVideoAble = videoAble;
    }

    public boolean getAudioAble() {
        return mIsAudioAble;
    }

    public boolean getVideoAble() {
        return mIsVideoAble;
    }

    public void createVideo() {
        changedNotifyObserver(NBMVideoView.NBMVideoState.CREATE);
    }

    /**
     * The track is stored before the PLAY notification so observer hooks that run on it find a
     * track to attach renderers to.
     */
    public void playVideo(NBMVideoTrack track) {
        this.track = track;
        changedNotifyObserver(NBMVideoView.NBMVideoState.PLAY);
    }

    public void resumeVideo() {
        if (track != null) {
            changedNotifyObserver(NBMVideoView.NBMVideoState.RESUME);
        }
    }

    public void pauseVideo() {
        if (track != null)
            changedNotifyObserver(NBMVideoView.NBMVideoState.PAUSE);
    }

    /**
     * STOP is sent while the track is still set, so STOP handlers can remove renderers before
     * clearTrack. The track is then dropped, and later resume or pause calls do nothing until
     * playVideo runs again.
     */
    public void stopVideo() {
        changedNotifyObserver(NBMVideoView.NBMVideoState.STOP);
        if (track != null) {
            track.clearTrack();
            track = null;
        }
    }

    /**
     * After this, getPeer and getPeerName both return null.
     */
    public void closeVideo() {
        changedNotifyObserver(NBMVideoView.NBMVideoState.DESTROY);
        if (track != null) {
            track.clearTrack();
            track = null;
        }
        clearObserver();
        peer = null;
    }

    /**
     * Attaches an observer that registers after playback began straight away; failures are printed
     * rather than thrown.
     */
    @Override
    public void onVideoObserverAdded(VideoRenderer.Callbacks observer) {
        if (track != null) {
            try {
                track.addRenderer(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onObserverChanged(VideoRenderer.Callbacks observer, NBMVideoView.NBMVideoState state) {
        try {
            // With no track there is nothing to attach or detach; states other than PLAY and STOP
            // are ignored here.
            if (track == null) return;
            switch (state) {
            case PLAY:
                track.addRenderer(observer);
                break;
            case STOP:
                track.removeRender(observer);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoObserverRemoved(VideoRenderer.Callbacks observer) {
        NBMLogCat.debug("NBMVideoPeer.onVideoObserverRemoved: [renderer]- " + observer);
        if (track != null) {
            track.removeRender(observer);
        }
    }

    public NBMPeer getPeer() {
        return peer;
    }

    public String getPeerName() {
        if (peer != null) {
            return peer.getId();
        }
        return null;
    }
}
