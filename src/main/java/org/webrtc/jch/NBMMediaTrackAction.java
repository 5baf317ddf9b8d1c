/*
 * Keeps one shared registry of video tracks and audio data pipes so renderers can be swapped or
 * detached and everything can be torn down in one call. There is one local track with its stream
 * id, remote tracks keyed by stream id, and audio pipes and their tracks keyed by the same
 * callbacks object. Callers get the instance through getInstance and register a listener before
 * replacing renderers. The listener decides which streams still have a peer and receives any
 * exception caught while a renderer is replaced. clearAllTracks removes renderers from every video
 * track and detaches each audio pipe before emptying all maps.
 */
package org.webrtc.jch;

import java.util.HashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.webrtc.AudioDataPipe;
import org.webrtc.AudioTrack;
import org.webrtc.VideoRenderer;

public class NBMMediaTrackAction {


    /**
     * isPeerExist gates the one-argument replaceVideoRenderer per stream id, and
     * onTrackActionError receives exceptions caught in either replaceVideoRenderer.
     */
    public interface TrackActionListener {
        boolean isPeerExist(String streamId);

        void onTrackActionError(Exception e);
    }

    /**
     * Created on the first getInstance call with no locking, then reused for the life of the
     * process.
     */
    private static NBMMediaTrackAction instance;

    private TrackActionListener listener;

    private NBMVideoTrack localVideoTrack;
    private String localStreamId;

    /**
     * A put for an existing stream id replaces the old track in the map without clearing its
     * renderers.
     */
    private HashMap<String, NBMVideoTrack> remoteVideoTracks = null;

    /**
     * audioTrack and audioPipe share keys: addAudioPipe puts the same callbacks into both, and the
     * removal paths take them from both. With no comparator given, keys are ordered naturally, so
     * callbacks objects must be Comparable or put throws ClassCastException.
     */
    private ConcurrentSkipListMap<AudioDataPipe.Callbacks, AudioTrack> audioTrack = new ConcurrentSkipListMap<>();
    private ConcurrentSkipListMap<AudioDataPipe.Callbacks, AudioDataPipe> audioPipe = new ConcurrentSkipListMap<>();

    private NBMMediaTrackAction() {
        remoteVideoTracks = new HashMap<>();
    }

    public void addListener(TrackActionListener l) {
        listener = l;
    }

    public static NBMMediaTrackAction getInstance() {

        if (instance == null) {
            instance = new NBMMediaTrackAction();
        }

        return instance;
    }

    public void setLocalVideoTrack(String streamId, NBMVideoTrack localTrack) {
        this.localStreamId = streamId;
        this.localVideoTrack = localTrack;
    }

    public void addRemoteVideoTrack(String streamId, NBMVideoTrack remoteTrack) {
        remoteVideoTracks.put(streamId, remoteTrack);
    }

    public NBMVideoTrack removeRemoteVideoTrack(String streamId) {

        NBMVideoTrack remoteVideoTrack;
        remoteVideoTrack = remoteVideoTracks.remove(streamId);

        return remoteVideoTrack;
    }

    /**
     * For the local track, fatherRenderer is swapped for nowRenderer. For remote tracks, the swap
     * happens on every track whose renderer map holds fatherRenderer. Unlike the one-argument
     * form, peers are not checked here.
     */
    public void replaceVideoRenderer(VideoRenderer.Callbacks nowRenderer, VideoRenderer.Callbacks fatherRenderer, boolean isLocal) {
        try {
            if (isLocal) {

                if (localVideoTrack != null) {
                    localVideoTrack.replaceRender(nowRenderer, fatherRenderer);
                }

            } else {

                for (NBMVideoTrack remoteVideoTrack : remoteVideoTracks.values()) {
                    if (remoteVideoTrack.contains(fatherRenderer)) {
                        remoteVideoTrack.replaceRender(nowRenderer, fatherRenderer);
                    }
                }

            }
        } catch (Exception e) {
            listener.onTrackActionError(e);
        }
    }

    /**
     * Each track replaces whichever renderer its map yields first with nowRenderer. A track is
     * skipped unless the listener reports its peer as existing; the local track is checked by
     * localStreamId.
     */
    public void replaceVideoRenderer(VideoRenderer.Callbacks nowRenderer, boolean isLocal) {

        try {
            if (isLocal) {

                if (localVideoTrack != null) {
                    if (listener.isPeerExist(localStreamId)) {
                        localVideoTrack.replaceRender(nowRenderer);
                    }
                }
            } else {

                for (String peerId : remoteVideoTracks.keySet()) {

                    if (listener.isPeerExist(peerId)) {
                        NBMVideoTrack remoteVideoTrack = remoteVideoTracks.get(peerId);
                        remoteVideoTrack.replaceRender(nowRenderer);
                    }
                }

            }
        } catch (Exception e) {
            listener.onTrackActionError(e);
        }
    }

    /**
     * Tracks that never held these callbacks are unaffected, because removeRender finds nothing in
     * their map.
     */
    public void removeRemoteVideoRenderer(VideoRenderer.Callbacks callbacks) {
        for (NBMVideoTrack remoteVideoTrack : remoteVideoTracks.values()) {
            remoteVideoTrack.removeRender(callbacks);
        }
    }

    /**
     * Drops both the id and the track reference after clearTrack has detached every renderer, so
     * later local calls do nothing until setLocalVideoTrack is called again.
     */
    public void clearLocalVideoTrack() {
        localStreamId = null;
        if (localVideoTrack != null) {
            localVideoTrack.clearTrack();
        }
        localVideoTrack = null;
    }

    public void clearRemoteVideoTrack(String streamId) {
        NBMVideoTrack remoteVideoTrack;
        remoteVideoTrack = remoteVideoTracks.remove(streamId);
        if (remoteVideoTrack != null) {
            remoteVideoTrack.clearTrack();
        }
    }

    /**
     * Clears the local track's renderers but leaves localVideoTrack and localStreamId set, unlike
     * clearLocalVideoTrack.
     */
    public synchronized void clearAllTracks() {

        if (null != localVideoTrack) {
            localVideoTrack.clearTrack();
        }

        for (NBMVideoTrack remoteVideoTrack : remoteVideoTracks.values()) {
            remoteVideoTrack.clearTrack();
        }

        remoteVideoTracks.clear();

        if (!audioPipe.isEmpty()) {

            // Matches keys present in both maps. Because addAudioPipe stores the same key in each,
            // this detaches every recorded pipe from its recorded track before both maps are
            // emptied.
            for (AudioDataPipe.Callbacks clbk : audioTrack.keySet()) {
                for (AudioDataPipe.Callbacks adp : audioPipe.keySet()) {
                    if (clbk.equals(adp)) {
                        AudioTrack at = audioTrack.get(clbk);
                        AudioDataPipe pipe = audioPipe.get(adp);
                        if (null != at && null != pipe) {
                            at.removeDataPipe(pipe);
                        }
                    }
                }
            }
        }

        audioPipe.clear();
        audioTrack.clear();
    }

    /**
     * The pipe wraps the callbacks and is attached to the track, and both are recorded under the
     * same key. A second call with the same callbacks overwrites both entries, so only the newest
     * pipe can be removed later through this class.
     */
    public AudioDataPipe addAudioPipe(AudioDataPipe.Callbacks callbacks, AudioTrack track) {
        AudioDataPipe adp = new AudioDataPipe(callbacks);
        audioPipe.put(callbacks, adp);
        track.addDataPipe(adp);
        audioTrack.put(callbacks, track);
        return adp;
    }

    /**
     * Returns false when the callbacks were never added. It also returns false when no track is
     * recorded for them, but by then the pipe has already been dropped from audioPipe.
     */
    public boolean removeAudioPipe(AudioDataPipe.Callbacks callbacks) {

        AudioDataPipe pipe = audioPipe.remove(callbacks);
        if (pipe == null) {
            return false;
        } else {
            AudioTrack at = audioTrack.remove(callbacks);
            if (at == null) {
                return false;
            } else {
                at.removeDataPipe(pipe);
            }
        }
        return true;
    }
}
