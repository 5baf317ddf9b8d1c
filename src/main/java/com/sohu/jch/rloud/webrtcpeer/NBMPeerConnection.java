/*
 * Wraps one org.webrtc PeerConnection and serves as both its event observer and its SDP observer,
 * forwarding candidates, ICE states, streams, data channel events and errors to the shared
 * NBMWebRTCPeer.Observer. The offer flow runs from createOffer to onCreateSuccess, which reorders
 * codecs and sets the local description, then to onSetSuccess, which reports the offer; the answer
 * given to setRemoteDescription completes it. setPc must be called before any method that uses pc.
 * close releases the native connection and nulls pc, so late SDP callbacks return early. Recorders
 * attach to the first video and audio track of either the local or the received stream.
 */
package com.sohu.jch.rloud.webrtcpeer;

import com.sohu.jch.rloud.util.NBMLogCat;

import org.webrtc.AudioDataPipe;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

import java.util.HashMap;

/**
 * One WebRTC connection of the room: the publishing one (connection id = local stream id) or a
 * subscription to one remote stream. It makes the offer, takes the answer and reports candidates,
 * ICE states and streams to the peer's observer.
 */
public class NBMPeerConnection implements PeerConnection.Observer, SdpObserver {

    private final String connectionId;
    /**
     * Chooses which stream recorders attach to: localStream when true, remoteStream otherwise.
     */
    private final boolean isLocal;
    private final NBMWebRTCPeer.Observer observer;
    /**
     * A null codec leaves that media's order in the generated offer unchanged.
     */
    private final NBMMediaConfiguration.NBMVideoCodec videoCodec;
    private final NBMMediaConfiguration.NBMAudioCodec audioCodec;
    private PeerConnection pc;
    private MediaStream localStream;
    private MediaStream remoteStream;
    /**
     * Set by close and never cleared.
     */
    private boolean outClosed = false;
    /**
     * Keeps the sink each recorder was given, so unRegisterRecorder can detach that exact renderer
     * and pipe; the keys also stop a recorder from being attached twice.
     */
    private final HashMap<NBMRecorder, VideoRenderer> recorders = new HashMap<>();
    private final HashMap<NBMRecorder, AudioDataPipe> recorderPipes = new HashMap<>();

    NBMPeerConnection(String connectionId, boolean isLocal, NBMMediaConfiguration.NBMVideoCodec videoCodec,
                      NBMMediaConfiguration.NBMAudioCodec audioCodec, NBMWebRTCPeer.Observer observer) {
        this.connectionId = connectionId;
        this.isLocal = isLocal;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.observer = observer;
    }

    void setPc(PeerConnection pc) {
        this.pc = pc;
    }

    public String getConnectionId() {
        return connectionId;
    }

    /** True once this side has closed the connection. */
    public boolean isOutClosed() {
        return outClosed;
    }

    void addLocalStream(MediaStream stream) {
        localStream = stream;
        // Must come before createOffer for the stream's tracks to be part of the offer.
        pc.addStream(stream);
    }

    void createOffer(boolean receiveAudio, boolean receiveVideo) {
        MediaConstraints constraints = new MediaConstraints();
        // The strings "true" or "false" say whether the offer asks the far side for audio and
        // video; the publishing offer passes false for both.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", String.valueOf(receiveAudio)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(receiveVideo)));
        pc.createOffer(this, constraints);
    }

    void setRemoteDescription(SessionDescription sdp) {
        pc.setRemoteDescription(this, sdp);
    }

    void addIceCandidate(IceCandidate candidate) {
        // A rejected candidate is only logged, not retried or reported to the observer.
        if (!pc.addIceCandidate(candidate)) {
            NBMLogCat.warn("ice candidate not added for : " + connectionId);
        }
    }

    void getStats() {
        // Stats arrive asynchronously; the observer receives them together with this connection.
        pc.getStats(new StatsObserver() {
            @Override
            public void onComplete(StatsReport[] reports) {
                observer.onPCStates(reports, NBMPeerConnection.this);
            }
        }, null);
    }

    MediaStream getRemoteStream() {
        return remoteStream;
    }

    /**
     * The recorder takes the frames and the PCM of this connection's stream: the local one or the
     * received one.
     */
    public synchronized void registerRecorder(NBMRecorder recorder) {
        // A missing track is skipped silently, so calling before the stream arrives attaches
        // nothing for that track; a later call can still attach it, because only the maps block
        // repeats.
        VideoTrack track = videoTrack();
        if (track != null && !recorders.containsKey(recorder)) {
            VideoRenderer renderer = new VideoRenderer(recorder);
            track.addRenderer(renderer);
            recorders.put(recorder, renderer);
        }
        AudioTrack audio = audioTrack();
        if (audio != null && !recorderPipes.containsKey(recorder)) {
            AudioDataPipe pipe = new AudioDataPipe(recorder);
            audio.addDataPipe(pipe);
            recorderPipes.put(recorder, pipe);
        }
    }

    public synchronized void unRegisterRecorder(NBMRecorder recorder) {
        // The entry leaves the map even when the track is gone, so a stale entry cannot block a
        // later registration.
        VideoRenderer renderer = recorders.remove(recorder);
        VideoTrack track = videoTrack();
        if (renderer != null && track != null) {
            track.removeRenderer(renderer);
        }
        AudioDataPipe pipe = recorderPipes.remove(recorder);
        AudioTrack audio = audioTrack();
        if (pipe != null && audio != null) {
            audio.removeDataPipe(pipe);
        }
    }

    private AudioTrack audioTrack() {
        // For a subscription this is whatever onAddStream last delivered: null before it and after
        // onRemoveStream.
        MediaStream stream = isLocal ? localStream : remoteStream;
        if (stream == null || stream.audioTracks.isEmpty()) {
            return null;
        }
        return stream.audioTracks.get(0);
    }

    private VideoTrack videoTrack() {
        MediaStream stream = isLocal ? localStream : remoteStream;
        if (stream == null || stream.videoTracks.isEmpty()) {
            return null;
        }
        return stream.videoTracks.get(0);
    }

    /** Closes from this side; a received stream is reported removed. */
    void close() {
        // The flag is set first, even when pc is already null.
        outClosed = true;
        if (pc == null) {
            return;
        }
        if (localStream != null) {
            // Detached first because the same local stream belongs to NBMWebRTCPeer, which
            // disposes it itself.
            pc.removeStream(localStream);
        }
        pc.close();
        if (remoteStream != null) {
            // The observer learns here that the received stream is gone; remoteStream itself stays
            // set.
            observer.onRemoteStreamRemoved(remoteStream, this);
        }
        pc.dispose();
        // Nulled so later SDP callbacks return early and a second close only sets the flag.
        pc = null;
    }

    // SdpObserver

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        if (pc == null) {
            return;
        }
        String description = sdp.description;
        // Each call edits only its own media section, so the video-then-audio order has no effect
        // on the result.
        if (videoCodec != null) {
            description = NBMSdpUtil.preferCodec(description, videoCodec.name(), false);
        }
        if (audioCodec != null) {
            description = NBMSdpUtil.preferCodec(description, audioCodec.name(), true);
        }
        // The edited SDP keeps the original type; the result of setting it comes back to
        // onSetSuccess.
        pc.setLocalDescription(this, new SessionDescription(sdp.type, description));
    }

    @Override
    public void onSetSuccess() {
        if (pc == null) {
            return;
        }
        // The local offer is reported once it is set; setting the answer needs no report.
        if (pc.getRemoteDescription() == null && pc.getLocalDescription() != null) {
            observer.onLocalSdpOfferGenerated(pc.getLocalDescription(), this);
        }
    }

    @Override
    public void onCreateFailure(String error) {
        // Create and set failures reach the observer as plain strings, with no connection
        // attached.
        observer.onPeerConnectionError(error);
    }

    @Override
    public void onSetFailure(String error) {
        observer.onPeerConnectionError(error);
    }

    // PeerConnection.Observer

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        observer.onIceStatusChanged(newState, this);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        observer.onIceCandidate(candidate, this);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        // Kept so recorders and observeStream can reach the received tracks.
        remoteStream = stream;
        observer.onRemoteStreamAdded(stream, this);
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        remoteStream = null;
        observer.onRemoteStreamRemoved(stream, this);
    }

    @Override
    public void onDataChannel(final DataChannel dataChannel) {
        // Each incoming channel gets an observer that forwards its events with this connection and
        // the channel; the channel itself is reported after registration.
        dataChannel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onBufferedAmountChange(long previousAmount) {
                observer.onBufferedAmountChange(previousAmount, NBMPeerConnection.this, dataChannel);
            }

            @Override
            public void onStateChange() {
                observer.onStateChange(NBMPeerConnection.this, dataChannel);
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                observer.onMessage(buffer, NBMPeerConnection.this, dataChannel);
            }
        });
        observer.onDataChannel(dataChannel, this);
    }

    @Override
    public void onRenegotiationNeeded() {
    }
}
