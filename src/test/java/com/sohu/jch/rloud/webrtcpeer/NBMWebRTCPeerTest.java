/*
 * Drives NBMWebRTCPeer directly with a small media configuration (64 by 48 video from the back
 * camera). Every Observer callback it cares about is recorded as an Object array in a queue.
 * next() waits for an event of a named kind and fails on any error event. nextError() skips to the
 * next error and is used where an error is expected. Frames enter the capturer through the camera
 * RecordingCamera kept, as NV21 arrays built by nv21(). setUp creates and initializes a new peer
 * for each test and tearDown disposes it.
 */
package com.sohu.jch.rloud.webrtcpeer;

import android.hardware.Camera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.GPUImage.VideoCapturerFactory;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoRenderer;
import org.webrtc.jch.NBMVideoTrack;

import stubs.natives.SohuMediaEncoderNatives;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's media side as NBMRoomAPI drives it: publishing the camera (frames through the local
 * track to a renderer, offer out, answer in), a still from the camera, recording the published
 * stream, and receiving a stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = NBMWebRTCPeerTest.RecordingCamera.class)
public class NBMWebRTCPeerTest {

    /** Keeps the camera the capturer opened, so the test can hand it preview frames. */
    @Implements(Camera.class)
    public static class RecordingCamera extends ShadowCamera {
        /**
         * Static and replaced on every open, so it is the camera of the last capturer. It is null
         * until createLocalMediaSteam opens one.
         */
        static Camera last;

        @Implementation
        protected static Camera open(int cameraId) {
            last = ShadowCamera.open(cameraId);
            return last;
        }
    }

    /**
     * Element 0 of each array is the event kind and the rest are the callback arguments in order.
     * For example, an offer is stored as offer, then sdp, then connection.
     */
    private final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    private NBMWebRTCPeer peer;

    /**
     * Callbacks may arrive on peer threads, and the blocking queue hands them safely to the test
     * thread. Callbacks with empty bodies are not recorded, so they can never be waited for.
     */
    private final NBMWebRTCPeer.Observer observer = new NBMWebRTCPeer.Observer() {
        private void add(Object... e) {
            events.add(e);
        }

        // Only the offer event keeps the connection, which tests read as element 2.
        public void onLocalSdpOfferGenerated(SessionDescription sdp, NBMPeerConnection c) { add("offer", sdp, c); }
        public void onLocalSdpAnswerGenerated(SessionDescription sdp, NBMPeerConnection c) { add("answer", sdp); }
        public void onIceCandidate(IceCandidate candidate, NBMPeerConnection c) { add("candidate", candidate); }
        public void onIceStatusChanged(PeerConnection.IceConnectionState s, NBMPeerConnection c) { add("ice", s); }
        public void onStateChange(NBMPeerConnection c, DataChannel d) { }
        public void onLocalStreamAdded(MediaStream s, NBMVideoTrack t, String id, boolean local) { add("local", s, t, id); }
        public void onLocalStreamRemoved(MediaStream s, String id, boolean local) { add("localRemoved", id); }
        public void onRemoteStreamAdded(MediaStream s, NBMPeerConnection c) { add("remote", s, c); }
        public void onRemoteStreamRemoved(MediaStream s, NBMPeerConnection c) { add("remoteRemoved", s, c); }
        public void onPeerConnectionError(String error) { add("error", error); }
        public void onDataChannel(DataChannel d, NBMPeerConnection c) { }
        public void onBufferedAmountChange(long l, NBMPeerConnection c, DataChannel d) { }
        public void onMessage(DataChannel.Buffer b, NBMPeerConnection c, DataChannel d) { }
        public void onPCStates(StatsReport[] reports, NBMPeerConnection c) { }
    };

    @Before
    public void setUp() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        // The 64 by 48 video format matches the frame size the first test asserts and the frames
        // nv21 builds.
        NBMMediaConfiguration config = new NBMMediaConfiguration(NBMMediaConfiguration.NBMRendererType.OPENGLES,
                NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, NBMMediaConfiguration.NBMVideoCodec.H264, 300, 300,
                new NBMMediaConfiguration.NBMVideoFormat(64, 48, 3, 15), NBMMediaConfiguration.NBMCameraPosition.BACK, true, "");
        peer = new NBMWebRTCPeer(config, RuntimeEnvironment.getApplication(), EglBase.create().getEglBaseContext(),
                observer, null, null);
        // Initialization comes before any stream or offer call in every test.
        peer.initialize(0);
    }

    @After
    public void tearDown() {
        peer.dispose();
    }

    /**
     * Each poll waits up to 5 s and fails with "no" plus the kind if nothing arrives. Events of
     * other kinds are dropped, and an error event fails the test at once, so next("error") can
     * never return one.
     */
    private Object[] next(String kind) throws InterruptedException {
        while (true) {
            Object[] e = events.poll(5, TimeUnit.SECONDS);
            assertNotNull("no " + kind, e);
            if (e[0].equals("error")) throw new AssertionError("peer error: " + e[1]);
            if (e[0].equals(kind)) return e;
        }
    }

    /**
     * For 64 by 48 the frame holds 3072 luma bytes set to y and 1536 chroma bytes set to the
     * neutral 128, 4608 bytes in all.
     */
    private static byte[] nv21(int w, int h, int y) {
        byte[] f = new byte[w * h * 3 / 2];
        Arrays.fill(f, 0, w * h, (byte) y);
        Arrays.fill(f, w * h, f.length, (byte) 128);
        return f;
    }

    @Test
    public void publishesTheCameraThroughTheLocalTrackAndTakesTheAnswer() throws Exception {
        peer.createLocalMediaSteam("user_cam");
        // Elements of the local event: 1 is the stream, 2 is the NBMVideoTrack and 3 is the stream
        // id.
        Object[] local = next("local");
        assertEquals("user_cam", local[3]);
        final LinkedBlockingQueue<VideoRenderer.I420Frame> frames = new LinkedBlockingQueue<>();
        ((NBMVideoTrack) local[2]).addRenderer(new VideoRenderer.Callbacks() {
            @Override
            public void renderFrame(VideoRenderer.I420Frame frame) {
                frames.add(frame);
            }
        });

        shadowOf(RecordingCamera.last).invokePreviewCallback(nv21(64, 48, 200));
        VideoRenderer.I420Frame frame = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        assertEquals(64, frame.width);
        assertEquals(48, frame.height);
        // NV21 -> RGBA (KSY output filter) -> I420 (track): luma survives within rounding.
        int y = frame.yuvPlanes[0].get(0) & 0xff;
        assertTrue("luma " + y, Math.abs(y - 200) <= 3);

        peer.generateOffer("user_cam", true);
        Object[] offer = next("offer");
        String sdp = ((SessionDescription) offer[1]).description;
        assertEquals(SessionDescription.Type.OFFER, ((SessionDescription) offer[1]).type);
        // The first video payload type listed must be 100, and the offer must be send-only.
        assertTrue(sdp, sdp.contains("m=video 9 UDP/TLS/RTP/SAVPF 100 ") && sdp.contains("a=sendonly"));
        assertEquals("user_cam", ((NBMPeerConnection) offer[2]).getConnectionId());
        // The first candidate gathered must belong to the audio section.
        assertEquals("audio", ((IceCandidate) next("candidate")[1]).sdpMid);

        // The answer is the offer itself with the direction flipped and the DTLS role set to
        // active, because an answer may not keep actpass.
        peer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER,
                sdp.replace("a=sendonly", "a=recvonly").replace("a=setup:actpass", "a=setup:active")), "user_cam");
        // ICE must report CHECKING before CONNECTED.
        assertEquals(PeerConnection.IceConnectionState.CHECKING, next("ice")[1]);
        assertEquals(PeerConnection.IceConnectionState.CONNECTED, next("ice")[1]);

        peer.disposLocalStream("user_cam");
        assertEquals("user_cam", next("localRemoved")[1]);
    }

    @Test
    public void snapshotGivesOneRgbaStillOfTheAskedSize() throws Exception {
        peer.createLocalMediaSteam("user_cam");
        next("local");
        final LinkedBlockingQueue<Object[]> stills = new LinkedBlockingQueue<>();
        // The asked size of 128 by 96 matches the frame pushed below.
        peer.snapshot(128, 96, new VideoCapturerFactory.VideoCapturer.CaptureListener() {
            @Override
            public void onCaptureError(String err) {
                stills.add(new Object[]{err});
            }

            @Override
            public void onCaptureFrame(ByteBuffer frame, int stride, int width, int height) {
                stills.add(new Object[]{frame.get(0) & 0xff, stride, width, height});
            }
        });
        shadowOf(RecordingCamera.last).invokePreviewCallback(nv21(128, 96, 16));
        Object[] still = stills.poll(5, TimeUnit.SECONDS);
        assertNotNull(still);
        // The stride is 128 pixels times 4 bytes of RGBA, which is 512. Luma 16 with neutral
        // chroma is black, so the first byte (red) is 0.
        assertEquals(Arrays.asList(0, 512, 128, 96), Arrays.asList(still));
        peer.resetCapture();
    }

    @Test
    public void recordsThePublishedStreamUntilStopped() throws Exception {
        peer.createLocalMediaSteam("user_cam");
        next("local");
        peer.generateOffer("user_cam", true);
        NBMPeerConnection connection = (NBMPeerConnection) next("offer")[2];
        NBMRecorder recorder = new NBMRecorder();
        connection.registerRecorder(recorder);
        final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
        recorder.startRecoder("/rec/user.mp4", 30, new NBMRecorder.ErrorCallBack() {
            @Override
            public void Result(boolean iError, String szTipInfo) {
                results.add("error " + szTipInfo);
            }
        });
        SohuMediaEncoderNatives.Encoder encoder = null;
        // Pushes a frame every 100 ms for up to 100 tries, about 10 s, until an encoder for the
        // path has counted both pictures and PCM frames. If none appears, encoder is still null
        // when the assertions run.
        for (int i = 0; i < 100 && (encoder == null || encoder.pictures == 0 || encoder.pcmFrames == 0); i++) {
            shadowOf(RecordingCamera.last).invokePreviewCallback(nv21(64, 48, 100));
            Thread.sleep(100);
            // The encoder for this recording is found by its output path among all the encoders
            // the natives registered.
            for (SohuMediaEncoderNatives.Encoder e : SohuMediaEncoderNatives.encoders.values()) {
                if (e.path.equals("/rec/user.mp4")) encoder = e;
            }
        }
        recorder.stopRecorder(new NBMRecorder.NBMMediaRecorderListener() {
            public void onRecorderStart() { }
            public void onRecorderError(int what) { results.add("error " + what); }
            public void onRecorderStop(String localPath) { results.add("stop " + localPath); }
        });
        // Any error from the start or stop callbacks also lands in results, so the assertion then
        // shows the error text instead of the stop.
        assertEquals("stop /rec/user.mp4", results.poll(5, TimeUnit.SECONDS));
        assertTrue("pictures " + encoder.pictures, encoder.pictures > 0);
        assertTrue("pcm " + encoder.pcmFrames, encoder.pcmFrames > 0);
        connection.unRegisterRecorder(recorder);
    }

    @Test
    public void receivesTheRemoteStreamTheAnswerSends() throws Exception {
        // VP8 is asked for here, so the first video payload type must be 96, and the offer must
        // not be send-only.
        peer.generateRemoteOffer("seat_cam", false, true, true, NBMMediaConfiguration.NBMVideoCodec.VP8, null);
        String sdp = ((SessionDescription) next("offer")[1]).description;
        assertTrue(sdp, sdp.contains("m=audio") && sdp.contains("m=video 9 UDP/TLS/RTP/SAVPF 96 ") && !sdp.contains("a=sendonly"));

        // The appended msid line names stream seat with track seat_v0, which is why the received
        // stream's label is seat.
        peer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER,
                sdp.replace("a=recvonly", "a=sendonly") + "a=msid:seat seat_v0\r\n"), "seat_cam");
        Object[] remote = next("remote");
        MediaStream stream = (MediaStream) remote[1];
        assertEquals("seat", stream.label());
        assertEquals(1, stream.videoTracks.size());
        assertEquals(1, stream.audioTracks.size());

        // Closing the connection must raise remoteRemoved for a connection that reports
        // isOutClosed.
        peer.closePeerConnection("seat_cam", false);
        assertTrue(((NBMPeerConnection) next("remoteRemoved")[2]).isOutClosed());
    }

    @Test
    public void answersThatCannotBeTakenAreReportedAsPeerErrors() throws Exception {
        // An answer for an id with no connection is reported as an error that names the id.
        peer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER, "v=0\r\n"), "nobody_cam");
        String error = (String) nextError()[1];
        assertTrue(error, error.contains("nobody_cam"));

        // A null video codec is accepted, and the offer it produces is what the unparsable answer
        // below is sent against.
        peer.generateRemoteOffer("seat_cam", false, true, true, null, null);
        next("offer");
        peer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER, "not sdp"), "seat_cam");
        assertEquals("Failed to parse SessionDescription.", nextError()[1]);
    }

    /** The next error event, skipping others. */
    private Object[] nextError() throws InterruptedException {
        while (true) {
            Object[] e = events.poll(5, TimeUnit.SECONDS);
            assertNotNull("no error", e);
            if (e[0].equals("error")) return e;
        }
    }
}
