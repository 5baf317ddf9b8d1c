/*
 * Owns the PeerConnectionFactory, the single local MediaStream with its capturer, and a map of
 * NBMPeerConnection objects keyed by connection id. Callers initialize first, then create the
 * local stream, then generate offers and feed answers and remote candidates by id; closeAll and
 * dispose tear these down again. Events from every connection, plus local stream add and removal,
 * reach one Observer. The capturer is the shared handle for camera switching, beauty and face
 * filters, snapshots and stream size requests; while it is null these calls do nothing, return
 * null or report an error.
 */
package com.sohu.jch.rloud.webrtcpeer;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.projection.MediaProjection;

import com.sohu.jch.rloud.util.NBMLogCat;

import org.webrtc.AudioDataPipe;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.GPUImage.NBMImgFaceUnityFilterEvents;
import org.webrtc.GPUImage.NBMImgFaceunitFilter;
import org.webrtc.GPUImage.VideoCapturerFactory;
import org.webrtc.GPUImage.VideoCapturerKSY;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.jch.NBMMediaTrackAction;
import org.webrtc.jch.NBMVideoTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's WebRTC side: one local stream (microphone and camera or screen) and one peer
 * connection per published or received stream, keyed by stream id.
 */
public class NBMWebRTCPeer {

    public interface Observer {
        void onLocalSdpOfferGenerated(SessionDescription localSdpOffer, NBMPeerConnection connection);

        void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection);

        void onIceCandidate(IceCandidate localIceCandidate, NBMPeerConnection connection);

        void onIceStatusChanged(PeerConnection.IceConnectionState state, NBMPeerConnection connection);

        void onStateChange(NBMPeerConnection connection, DataChannel channel);

        void onLocalStreamAdded(MediaStream stream, NBMVideoTrack track, String connectId, boolean isLocal);

        void onLocalStreamRemoved(MediaStream stream, String connectId, boolean isLocal);

        void onRemoteStreamAdded(MediaStream stream, NBMPeerConnection connection);

        void onRemoteStreamRemoved(MediaStream stream, NBMPeerConnection connection);

        void onPeerConnectionError(String error);

        void onDataChannel(DataChannel dataChannel, NBMPeerConnection connection);

        void onBufferedAmountChange(long l, NBMPeerConnection connection, DataChannel channel);

        void onMessage(DataChannel.Buffer buffer, NBMPeerConnection connection, DataChannel channel);

        void onPCStates(StatsReport[] reports, NBMPeerConnection connection);
    }

    private final NBMMediaConfiguration config;
    private final Context context;
    private final EglBase.Context eglContext;
    private final Observer observer;
    /**
     * Passed to the camera capturer when it is created; the screen capturer does not receive them.
     */
    private final byte[] fuSetupData;
    private final byte[] fuBeautyData;

    private PeerConnectionFactory factory;
    private boolean initialized = false;
    /**
     * Concurrent because the stats timer iterates the connections on its own thread while other
     * calls add or remove them.
     */
    private final Map<String, NBMPeerConnection> connections = new ConcurrentHashMap<>();
    /**
     * Maps a connection id to the PCM callbacks added by observeStream, so unobserveStream can
     * find them by id; a second observe on the same id replaces the stored entry.
     */
    private final Map<String, AudioDataPipe.Callbacks> audioObservers = new HashMap<>();

    private MediaStream localStream;
    private String localStreamId;
    private AudioTrack localAudioTrack;
    private VideoTrack localVideoTrack;
    private VideoSource videoSource;
    private SurfaceTextureHelper textureHelper;
    private VideoCapturerFactory.VideoCapturer capturer;
    /**
     * Remembered so tracks created later start in the chosen state.
     */
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;
    /**
     * Starts from the configuration and is updated when a camera switch completes.
     */
    private NBMMediaConfiguration.NBMCameraPosition cameraPosition;

    /**
     * Screen settings are only stored by enableScreen and read when a screen stream builds its
     * capturer.
     */
    private boolean screenEnabled = false;
    private Intent screenData;
    private MediaProjection.Callback screenCallback;

    private Timer statsTimer;

    public NBMWebRTCPeer(NBMMediaConfiguration config, Context context, EglBase.Context eglContext, Observer observer,
                         byte[] fuSetupData, byte[] fuBeautyData) {
        this.config = config;
        this.context = context;
        this.eglContext = eglContext;
        this.observer = observer;
        this.fuSetupData = fuSetupData;
        this.fuBeautyData = fuBeautyData;
        this.cameraPosition = config.getCameraPosition();
    }

    /** aecMode selects the echo canceller of the audio device; the factory is made here. */
    public synchronized void initialize(int aecMode) {
        // Repeat calls return at once; a failed global init leaves initialized false, so a later
        // call tries again.
        if (initialized) {
            return;
        }
        if (!PeerConnectionFactory.initializeAndroidGlobals(context, true, true, true)) {
            observer.onPeerConnectionError("Failed to initializeAndroidGlobals");
            return;
        }
        factory = new PeerConnectionFactory();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLocalScreenEabled() {
        return screenEnabled;
    }

    public void enableScreen(boolean enable, Intent data, MediaProjection.Callback callback) {
        screenEnabled = enable;
        screenData = data;
        screenCallback = callback;
    }

    public void createLocalScreenSteam(String streamId) {
        createLocalStream(streamId, true);
    }

    public void createLocalMediaSteam(String streamId) {
        createLocalStream(streamId, false);
    }

    /**
     * Microphone track always; a video track from the screen or the camera when the configuration
     * sends video. The observer gets the stream with a track wrapper for the renderers.
     */
    private synchronized void createLocalStream(String streamId, boolean screen) {
        // Only one local stream at a time: a second create is ignored until disposLocalStream
        // clears it, and nothing happens before initialize succeeds.
        if (!initialized || localStream != null) {
            return;
        }
        localStreamId = streamId;
        localStream = factory.createLocalMediaStream(streamId);
        AudioSource audioSource = factory.createAudioSource(new MediaConstraints());
        // Track ids come from the stream id: stream "abc" gets "abc_a0" and "abc_v0".
        localAudioTrack = factory.createAudioTrack(streamId + "_a0", audioSource);
        localAudioTrack.setEnabled(audioEnabled);
        localStream.addTrack(localAudioTrack);
        NBMVideoTrack track = null;
        if (config.isVideoEnable()) {
            if (screen) {
                capturer = VideoCapturerFactory.createScreenCapturer(screenData, screenCallback);
            } else {
                capturer = VideoCapturerFactory.createCameraCapturer(cameraName(), fuSetupData, fuBeautyData,
                        new VideoCapturerKSY.FUfilterCreateEvents() {
                            @Override
                            public void onFUFilterInited() {
                                NBMLogCat.debug("faceunity filter inited");
                            }
                        });
            }
            // Without a capturer the stream stays audio-only and is still reported, with a null
            // track.
            if (capturer == null) {
                observer.onPeerConnectionError("Failed to create the video capturer");
            } else {
                videoSource = factory.createVideoSource(capturer);
                localVideoTrack = factory.createVideoTrack(streamId + "_v0", videoSource);
                localVideoTrack.setEnabled(videoEnabled);
                localStream.addTrack(localVideoTrack);
                // Capture starts as soon as the track exists, before the observer is told.
                startCapture();
                track = new NBMVideoTrack(localVideoTrack.getNativeTrack());
            }
        }
        observer.onLocalStreamAdded(localStream, track, streamId, true);
    }

    private String cameraName() {
        // ANY maps to the back camera, as BACK does.
        return cameraPosition == NBMMediaConfiguration.NBMCameraPosition.FRONT ? "front" : "back";
    }

    private void startCapture() {
        NBMMediaConfiguration.NBMVideoFormat format = config.getReceiverVideoFormat();
        // Created once and reused across stop and start until disposLocalStream disposes it.
        if (textureHelper == null) {
            textureHelper = SurfaceTextureHelper.create("CaptureThread", eglContext);
        }
        // Size and frame rate come from the configuration's receiver video format.
        capturer.startCapture(format.width, format.height, (int) format.frameRate, textureHelper,
                context.getApplicationContext(), videoSource.getCapturerObserver());
    }

    private void stopCapture() {
        try {
            capturer.stopCapture();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void startLocalMedia() {
        if (capturer != null) {
            startCapture();
        }
    }

    public synchronized void stopLocalMedia() {
        if (capturer != null) {
            stopCapture();
        }
    }

    /** The publishing offer: the local stream is sent, nothing is received. */
    public void generateOffer(String connectionId, boolean includeLocalMedia) {
        // isLocal true makes recorders on this connection use the local stream.
        NBMPeerConnection connection = newConnection(connectionId, true, config.getVideoCodec(), config.getAudioCodec());
        if (connection == null) {
            return;
        }
        // includeLocalMedia has no effect while no local stream exists; the offer then carries no
        // local media.
        if (includeLocalMedia && localStream != null) {
            connection.addLocalStream(localStream);
        }
        connection.createOffer(false, false);
    }

    /** A receiving offer for one remote stream, asking for its audio and/or video. */
    public void generateRemoteOffer(String connectionId, boolean includeLocalMedia, boolean audio, boolean video,
                                    NBMMediaConfiguration.NBMVideoCodec videoCodec, NBMMediaConfiguration.NBMAudioCodec audioCodec) {
        // Null codec arguments fall back to the configuration's codecs.
        NBMPeerConnection connection = newConnection(connectionId, false,
                videoCodec != null ? videoCodec : config.getVideoCodec(), audioCodec != null ? audioCodec : config.getAudioCodec());
        if (connection == null) {
            return;
        }
        if (includeLocalMedia && localStream != null) {
            connection.addLocalStream(localStream);
        }
        connection.createOffer(audio, video);
    }

    private synchronized NBMPeerConnection newConnection(String connectionId, boolean isLocal,
                                                          NBMMediaConfiguration.NBMVideoCodec videoCodec,
                                                          NBMMediaConfiguration.NBMAudioCodec audioCodec) {
        if (!initialized) {
            observer.onPeerConnectionError("NBMWebRTCPeer is not initialized");
            return null;
        }
        // An existing connection with the same id is closed and replaced, so each id maps to at
        // most one live connection.
        NBMPeerConnection old = connections.remove(connectionId);
        if (old != null) {
            old.close();
        }
        NBMPeerConnection connection = new NBMPeerConnection(connectionId, isLocal, videoCodec, audioCodec, observer);
        // No ICE servers and empty constraints are passed to the factory.
        connection.setPc(factory.createPeerConnection(new ArrayList<PeerConnection.IceServer>(), new MediaConstraints(), connection));
        connections.put(connectionId, connection);
        return connection;
    }

    public void processAnswer(SessionDescription answer, String connectionId) {
        NBMPeerConnection connection = connections.get(connectionId);
        if (connection != null) {
            connection.setRemoteDescription(answer);
        } else {
            // An answer for an unknown id is reported as an error.
            observer.onPeerConnectionError("Connection for id " + connectionId + " cannot be found!");
        }
    }

    public void addRemoteIceCandidate(IceCandidate candidate, String connectionId) {
        NBMPeerConnection connection = connections.get(connectionId);
        // A candidate for an unknown id is dropped without an error.
        if (connection != null) {
            connection.addIceCandidate(candidate);
        }
    }

    public NBMPeerConnection getPeerConnection(String connectionId) {
        return connectionId == null ? null : connections.get(connectionId);
    }

    public void closePeerConnection(String connectionId, boolean isLocal) {
        // The app closes peers that have no stream yet (id null), as it does before they publish.
        NBMPeerConnection connection = connectionId == null ? null : connections.remove(connectionId);
        if (connection != null) {
            connection.close();
        }
    }

    public void closeAll(String localStreamId) {
        // Iterates a copy of the keys because closePeerConnection removes entries from the map.
        for (String id : new ArrayList<>(connections.keySet())) {
            closePeerConnection(id, id.equals(localStreamId));
        }
        // Runs after the connections are closed, so none of them still holds the stream when it is
        // disposed.
        disposLocalStream(localStreamId);
    }

    /** Stops the capturer and drops the local stream; the observer is told. */
    public synchronized void disposLocalStream(String streamId) {
        if (localStream == null) {
            return;
        }
        // Teardown order: stop capture, dispose the capturer, then its video source, then the
        // texture helper it drew into.
        if (capturer != null) {
            stopCapture();
            capturer.dispose();
            capturer = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (textureHelper != null) {
            textureHelper.dispose();
            textureHelper = null;
        }
        MediaStream stream = localStream;
        String id = localStreamId;
        // Fields are cleared before the observer call, so the peer already has no local stream
        // when the removal is reported; the stream is disposed only after that.
        localStream = null;
        localStreamId = null;
        localAudioTrack = null;
        localVideoTrack = null;
        observer.onLocalStreamRemoved(stream, id, true);
        stream.dispose();
    }

    public void dispose() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        // Uses the current local id; the factory is disposed last, after every connection and
        // stream made from it.
        closeAll(localStreamId);
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        // After this, initialize can run again and build a new factory.
        initialized = false;
    }

    /** Every period ms each connection's stats go to the observer. */
    public void reportStatus(int period) {
        // Only one schedule runs at a time: a new call cancels the previous timer.
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        // Daemon thread, so it does not keep the process alive; the first tick comes after one
        // period, and each tick only starts the asynchronous stats requests.
        statsTimer = new Timer("NBMStats", true);
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (NBMPeerConnection connection : connections.values()) {
                    connection.getStats();
                }
            }
        }, period, period);
    }

    public void selectCameraPosition() {
        if (capturer == null) {
            return;
        }
        capturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                // Updated only when the switch succeeds; an error leaves the stored position as it
                // was.
                cameraPosition = isFrontCamera ? NBMMediaConfiguration.NBMCameraPosition.FRONT
                        : NBMMediaConfiguration.NBMCameraPosition.BACK;
            }

            @Override
            public void onCameraSwitchError(String error) {
                observer.onPeerConnectionError(error);
            }
        });
    }

    public NBMMediaConfiguration.NBMCameraPosition getCurentCameraPosition() {
        // The live capturer is asked first; cameraPosition is the fallback when there is none.
        if (capturer != null) {
            return capturer.isFrontCamera() ? NBMMediaConfiguration.NBMCameraPosition.FRONT
                    : NBMMediaConfiguration.NBMCameraPosition.BACK;
        }
        return cameraPosition;
    }

    public boolean isFrontCamera() {
        return getCurentCameraPosition() == NBMMediaConfiguration.NBMCameraPosition.FRONT;
    }

    public void attachRender(NBMVideoTrack track, VideoRenderer.Callbacks callbacks) {
        try {
            // Any exception from adding the renderer goes to the observer as an error message
            // instead of propagating.
            track.addRenderer(callbacks);
        } catch (Exception e) {
            observer.onPeerConnectionError(e.getMessage());
        }
    }

    public void disableBeauty(boolean disable) {
        if (capturer != null) {
            capturer.diableBeauty(disable);
        }
    }

    private NBMImgFaceUnityFilterEvents faceUnity() {
        // Face filter calls take effect only when the capturer implements
        // NBMImgFaceUnityFilterEvents and its filter exists; otherwise the setters below do
        // nothing and the getter returns null.
        if (capturer instanceof NBMImgFaceUnityFilterEvents
                && ((NBMImgFaceUnityFilterEvents) capturer).getImgFaceunityFilter() != null) {
            return (NBMImgFaceUnityFilterEvents) capturer;
        }
        return null;
    }

    public void enableFaceUnity(boolean enable) {
        if (faceUnity() != null) faceUnity().enableFaceUnity(enable);
    }

    public void setFaceUnityPropData(byte[] data) {
        if (faceUnity() != null) faceUnity().setFaceUnityPropData(data);
    }

    public void setFaceUnityGesterData(byte[] data) {
        if (faceUnity() != null) faceUnity().setFaceUnityGesterData(data);
    }

    public void setFaceBeautyType(String beautyType) {
        if (faceUnity() != null) faceUnity().setFaceBeautyType(beautyType);
    }

    public NBMImgFaceunitFilter getImgFaceunityFilter() {
        return faceUnity() == null ? null : faceUnity().getImgFaceunityFilter();
    }

    public void enableVideo(boolean enable) {
        // Stored even without a track, so the next local stream starts in this state.
        videoEnabled = enable;
        if (localVideoTrack != null) {
            localVideoTrack.setEnabled(enable);
        }
    }

    public void enableAudio(boolean enable) {
        // Stored even without a track, so the next local stream's microphone starts in this state.
        audioEnabled = enable;
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(enable);
        }
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    /** Whether the configuration sends video from the start. */
    public boolean isInitLocalVideoEnable() {
        return config.isVideoEnable();
    }

    /** PCM of the stream's audio track (the local one or a received one) goes to the callbacks. */
    public synchronized boolean observeStream(String connectionId, AudioDataPipe.Callbacks callbacks) {
        AudioTrack track = null;
        // The local id selects the local audio track; any other id looks up that connection's
        // received stream and its first audio track.
        if (connectionId != null && connectionId.equals(localStreamId)) {
            track = localAudioTrack;
        } else {
            NBMPeerConnection connection = getPeerConnection(connectionId);
            if (connection != null && connection.getRemoteStream() != null && !connection.getRemoteStream().audioTracks.isEmpty()) {
                track = connection.getRemoteStream().audioTracks.get(0);
            }
        }
        // False when the stream or track is not there yet, for example before the remote stream
        // arrives or for a null id.
        if (track == null) {
            return false;
        }
        NBMMediaTrackAction.getInstance().addAudioPipe(callbacks, track);
        audioObservers.put(connectionId, callbacks);
        return true;
    }

    public synchronized boolean unobserveStream(String connectionId) {
        AudioDataPipe.Callbacks callbacks = audioObservers.remove(connectionId);
        // False when nothing was observed for this id or the pipe removal reports failure.
        return callbacks != null && NBMMediaTrackAction.getInstance().removeAudioPipe(callbacks);
    }

    /** One RGBA still of width x height from the capturer. */
    public void snapshot(int width, int height, VideoCapturerFactory.VideoCapturer.CaptureListener listener) {
        if (capturer == null) {
            // Without a capturer the listener is told at once and nothing is captured.
            listener.onCaptureError("capture not started");
            return;
        }
        capturer.capture(width, height, listener);
    }

    public void resetCapture() {
        if (capturer != null) capturer.resetCapture();
    }

    public void requestHighStream(int width, int height) {
        if (capturer != null) capturer.requestHighStream(width, height);
    }

    public void resetStream() {
        if (capturer != null) capturer.resetStream();
    }

    public Camera getInternalCamera() {
        return capturer == null ? null : capturer.getInternalCamera();
    }
}
