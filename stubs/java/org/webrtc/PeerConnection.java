// Stand-in for the WebRTC Android library's org.webrtc.PeerConnection. No media is sent: it writes an
// SDP offer from its streams and constraints, reads the answer's m-lines into remote streams,
// gathers one loopback host candidate per m-line, and reports ICE as connected once both
// descriptions are set. Observers are called on the factory's signalling thread.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Unlike the library, everything runs in Java on the factory's signalling executor: SDP is written
 * from the local streams, the remote description is read only for its send directions, and no
 * transport or media exists.
 */
public class PeerConnection {
    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    private static final SecureRandom random = new SecureRandom();

    private final ExecutorService signaling;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final List<IceCandidate> localCandidates = new ArrayList<>();
    private final String ufrag = token(4);
    private final String pwd = token(24);
    private final long sessionId = Math.abs(random.nextLong());
    private int sdpVersion = 1;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private MediaStream remoteStream;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;

    PeerConnection(ExecutorService signaling, Observer observer) {
        this.signaling = signaling;
        this.observer = observer;
    }

    private static String token(int len) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    public boolean addStream(MediaStream stream) {
        synchronized (localStreams) {
            if (localStreams.contains(stream)) return false;
            localStreams.add(stream);
        }
        return true;
    }

    public void removeStream(MediaStream stream) {
        synchronized (localStreams) {
            localStreams.remove(stream);
        }
    }

    public void createOffer(final SdpObserver sdpObserver, final MediaConstraints constraints) {
        signaling.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeOffer(constraints)));
        });
    }

    private String writeOffer(MediaConstraints constraints) {
        boolean sendAudio = false, sendVideo = false;
        StringBuilder ssrcAudio = new StringBuilder(), ssrcVideo = new StringBuilder(), wms = new StringBuilder();
        synchronized (localStreams) {
            for (MediaStream s : localStreams) {
                wms.append(' ').append(s.label());
                for (AudioTrack t : s.audioTracks) {
                    sendAudio = true;
                    appendSsrc(ssrcAudio, s.label(), t.id());
                }
                for (VideoTrack t : s.videoTracks) {
                    sendVideo = true;
                    appendSsrc(ssrcVideo, s.label(), t.id());
                }
            }
        }
        // Only OfferToReceiveAudio and OfferToReceiveVideo are read, mandatory before optional,
        // and compared case-insensitively to "true"; other constraints have no effect.
        boolean recvAudio = constraints != null && "true".equalsIgnoreCase(constraints.get("OfferToReceiveAudio"));
        boolean recvVideo = constraints != null && "true".equalsIgnoreCase(constraints.get("OfferToReceiveVideo"));
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\no=- ").append(sessionId).append(' ').append(sdpVersion++).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\nt=0 0\r\n");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        if (sendAudio || recvAudio) bundle.append(" audio");
        if (sendVideo || recvVideo) bundle.append(" video");
        sdp.append(bundle).append("\r\n").append("a=msid-semantic: WMS").append(wms).append("\r\n");
        if (sendAudio || recvAudio) {
            media(sdp, "audio", "111 0", direction(sendAudio, recvAudio));
            sdp.append("a=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:0 PCMU/8000\r\n");
            sdp.append(ssrcAudio);
        }
        if (sendVideo || recvVideo) {
            media(sdp, "video", "96 98 100", direction(sendVideo, recvVideo));
            sdp.append("a=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 nack\r\na=rtpmap:98 VP9/90000\r\n")
                    .append("a=rtpmap:100 H264/90000\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n");
            sdp.append(ssrcVideo);
        }
        return sdp.toString();
    }

    private static String direction(boolean send, boolean recv) {
        return send ? (recv ? "sendrecv" : "sendonly") : "recvonly";
    }

    private void media(StringBuilder sdp, String mid, String payloads, String direction) {
        sdp.append("m=").append(mid).append(" 9 UDP/TLS/RTP/SAVPF ").append(payloads).append("\r\n")
                .append("c=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\n")
                .append("a=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(pwd).append("\r\n")
                .append("a=fingerprint:sha-256 ").append(fingerprint()).append("\r\n")
                .append("a=setup:actpass\r\na=mid:").append(mid).append("\r\na=").append(direction).append("\r\na=rtcp-mux\r\n");
    }

    private String fingerprint() {
        StringBuilder sb = new StringBuilder();
        // The fingerprint comes from sessionId bytes XORed with the index, not from a DTLS
        // certificate; for example, byte 9 is sessionId's byte 1 XOR 9.
        for (int i = 0; i < 32; i++) sb.append(i == 0 ? "" : ":").append(String.format("%02X", (sessionId >>> (i % 8 * 8)) & 0xff ^ i));
        return sb.toString();
    }

    private static void appendSsrc(StringBuilder sb, String label, String trackId) {
        long ssrc = (random.nextInt() & 0x7fffffffL);
        sb.append("a=ssrc:").append(ssrc).append(" cname:").append(label).append("\r\n")
                .append("a=ssrc:").append(ssrc).append(" msid:").append(label).append(' ').append(trackId).append("\r\n");
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        signaling.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onSetFailure("SetLocalDescription called when PeerConnection is closed.");
                return;
            }
            if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription.");
                return;
            }
            boolean first = localDescription == null;
            localDescription = sdp;
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            // Candidates are gathered only for the first local description: one loopback host
            // candidate per a=mid line, all on one random port in 50000–59999, with indexes
            // counting from 0.
            if (first) gather(sdp.description);
            connectIfReady();
        });
    }

    private void gather(String sdp) {
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        int index = 0;
        int port = 50000 + random.nextInt(10000);
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=mid:")) {
                IceCandidate c = new IceCandidate(line.substring(6), index++,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0 ufrag " + ufrag);
                localCandidates.add(c);
                observer.onIceCandidate(c);
            }
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        signaling.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onSetFailure("SetRemoteDescription called when PeerConnection is closed.");
                return;
            }
            if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription.");
                return;
            }
            if (sdp.type != SessionDescription.Type.OFFER && signalingState != SignalingState.HAVE_LOCAL_OFFER) {
                sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
                return;
            }
            remoteDescription = sdp;
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            readRemoteStreams(sdp.description);
            connectIfReady();
        });
    }

    /** The m-lines the remote side sends on (sendrecv or sendonly) become one remote stream. */
    private void readRemoteStreams(String sdp) {
        // Only the first remote description with a sending m-line makes a stream. Later ones are
        // ignored, so renegotiation never adds or removes remote tracks, and onRemoveStream is
        // never called.
        if (remoteStream != null) return;
        boolean audio = false, video = false;
        String label = null;
        String kind = null, dir = "sendrecv";
        for (String line : (sdp + "\nm=end").split("\r?\n")) {
            if (line.startsWith("m=")) {
                if (kind != null && (dir.equals("sendrecv") || dir.equals("sendonly"))) {
                    if (kind.equals("audio")) audio = true;
                    if (kind.equals("video")) video = true;
                }
                kind = line.substring(2).split(" ")[0];
                dir = "sendrecv";
            } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                dir = line.substring(2);
            } else if (label == null && line.startsWith("a=msid:")) {
                label = line.substring(7).split(" ")[0];
            } else if (label == null && line.startsWith("a=ssrc:") && line.contains(" msid:")) {
                label = line.substring(line.indexOf(" msid:") + 6).split(" ")[0];
            }
        }
        if (!audio && !video) return;
        remoteStream = new MediaStream(label != null ? label : "default");
        if (audio) remoteStream.addTrack(new AudioTrack(MediaStreamTrack.createNative(remoteStream.label() + "a0", "audio")));
        if (video) remoteStream.addTrack(new VideoTrack(MediaStreamTrack.createNative(remoteStream.label() + "v0", "video")));
        observer.onAddStream(remoteStream);
    }

    private void connectIfReady() {
        // ICE jumps from NEW through CHECKING to CONNECTED with no connectivity checks once both
        // descriptions are set; this happens once, since the state then leaves NEW.
        if (localDescription != null && remoteDescription != null && iceConnectionState == IceConnectionState.NEW) {
            changeIce(IceConnectionState.CHECKING);
            changeIce(IceConnectionState.CONNECTED);
        }
    }

    private void changeSignaling(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void changeIce(IceConnectionState state) {
        iceConnectionState = state;
        observer.onIceConnectionChange(state);
    }

    public boolean addIceCandidate(final IceCandidate candidate) {
        // Remote candidates are only stored; the first one's address fills googRemoteAddress in
        // getStats.
        if (signalingState == SignalingState.CLOSED || candidate == null || candidate.sdp == null) return false;
        synchronized (remoteCandidates) {
            remoteCandidates.add(candidate);
        }
        return true;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public boolean getStats(final StatsObserver statsObserver, MediaStreamTrack track) {
        if (signalingState == SignalingState.CLOSED) return false;
        signaling.execute(() -> {
            String local = localCandidates.isEmpty() ? "" : address(localCandidates.get(0).sdp);
            String remote;
            synchronized (remoteCandidates) {
                remote = remoteCandidates.isEmpty() ? "" : address(remoteCandidates.get(0).sdp);
            }
            // Stats are one fixed candidate-pair report: zero bytes and RTT, addresses from the
            // first local and remote candidates, active while ICE is CONNECTED; the track argument
            // is ignored.
            StatsReport pair = new StatsReport("Conn-audio-1-0", "googCandidatePair", System.currentTimeMillis(), new StatsReport.Value[]{
                    new StatsReport.Value("googActiveConnection", String.valueOf(iceConnectionState == IceConnectionState.CONNECTED)),
                    new StatsReport.Value("googTransportType", "udp"),
                    new StatsReport.Value("googLocalAddress", local),
                    new StatsReport.Value("googRemoteAddress", remote),
                    new StatsReport.Value("bytesSent", "0"),
                    new StatsReport.Value("bytesReceived", "0"),
                    new StatsReport.Value("googRtt", "0")});
            statsObserver.onComplete(new StatsReport[]{pair});
        });
        return true;
    }

    private static String address(String candidate) {
        String[] f = candidate.split(" ");
        return f.length > 5 ? f[4] + ":" + f[5] : "";
    }

    public void close() {
        signalingState = SignalingState.CLOSED;
        iceConnectionState = IceConnectionState.CLOSED;
    }

    public void dispose() {
        close();
        synchronized (localStreams) {
            localStreams.clear();
        }
        if (remoteStream != null) {
            remoteStream.dispose();
        }
    }
}
