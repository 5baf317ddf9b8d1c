// Stand-in for the WebRTC Android library's org.webrtc.PeerConnectionFactory: makes the stand-in
// peer connections, streams, sources and tracks; one signalling thread serves its connections.
package org.webrtc;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A factory's connections share one daemon signalling thread. ICE servers, connection constraints
 * and audio-source constraints are ignored.
 */
public class PeerConnectionFactory {
    private final ExecutorService signaling = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });

    public static boolean initializeAndroidGlobals(Context context, boolean initializeAudio,
                                                   boolean initializeVideo, boolean videoHwAcceleration) {
        // Only checks that a context was given.
        return context != null;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers,
                                               MediaConstraints constraints, PeerConnection.Observer observer) {
        return new PeerConnection(signaling, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        return new VideoSource(capturer);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(MediaStreamTrack.createNative(id, "video"));
        source.tracks.add(track);
        return track;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(MediaStreamTrack.createNative(id, "audio"), true);
    }

    public void dispose() {
        signaling.shutdown();
    }
}
