// Stand-in for the WebRTC Android library's org.webrtc.VideoSource: takes a capturer's frames
// (NV21, RGBA or texture) through its CapturerObserver and hands them, as I420, to its tracks.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    final VideoCapturer capturer;
    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    private final VideoCapturer.CapturerObserver observer = new VideoCapturer.CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            started = success;
        }

        @Override
        public void onByteBufferFrameCaptured(byte[] data, int width, int height, int rotation, long timeStamp) {
            // Here the timestamp is dropped and NV21 is turned into I420 in Java; the library
            // passes the buffer and timestamp to native code.
            deliver(nv21ToI420(data, width, height, rotation));
        }

        @Override
        public void onByteBufferPictureCaptured(byte[] data, int width, int height, int rotation, long timeStamp) {
            deliver(rgbaToI420(data, width, height, rotation));
        }

        @Override
        public void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp) {
            deliver(new VideoRenderer.I420Frame(width, height, rotation, oesTextureId, transformMatrix));
        }
    };

    /**
     * Here the source is built from a capturer; the library's VideoSource wraps a native source
     * handle.
     */
    VideoSource(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    /** The observer to give the capturer's startCapture. */
    public VideoCapturer.CapturerObserver getCapturerObserver() {
        return observer;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Here this only forgets the tracks; the library's dispose frees the native source.
     */
    public void dispose() {
        tracks.clear();
    }

    private void deliver(VideoRenderer.I420Frame frame) {
        for (VideoTrack t : tracks) {
            try {
                t.deliver(frame);
            } catch (IllegalStateException disposed) {
                tracks.remove(t);
            }
        }
    }

    private static VideoRenderer.I420Frame newI420(int width, int height, int rotation, ByteBuffer[] planes) {
        int cw = (width + 1) / 2;
        return new VideoRenderer.I420Frame(width, height, rotation, new int[]{width, cw, cw}, planes);
    }

    private static ByteBuffer[] allocate(int width, int height) {
        int cw = (width + 1) / 2, ch = (height + 1) / 2;
        return new ByteBuffer[]{ByteBuffer.allocateDirect(width * height),
                ByteBuffer.allocateDirect(cw * ch), ByteBuffer.allocateDirect(cw * ch)};
    }

    static VideoRenderer.I420Frame nv21ToI420(byte[] nv21, int width, int height, int rotation) {
        ByteBuffer[] p = allocate(width, height);
        int cw = (width + 1) / 2, ch = (height + 1) / 2;
        p[0].put(nv21, 0, width * height).rewind();
        int vu = width * height;
        for (int i = 0; i < cw * ch; i++) {
            p[2].put(nv21[vu + 2 * i]);
            p[1].put(nv21[vu + 2 * i + 1]);
        }
        p[1].rewind();
        p[2].rewind();
        return newI420(width, height, rotation, p);
    }

    static VideoRenderer.I420Frame rgbaToI420(byte[] rgba, int width, int height, int rotation) {
        ByteBuffer[] p = allocate(width, height);
        int cw = (width + 1) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                int r = rgba[i] & 0xff, g = rgba[i + 1] & 0xff, b = rgba[i + 2] & 0xff;
                p[0].put(y * width + x, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int c = (y / 2) * cw + x / 2;
                    p[1].put(c, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    p[2].put(c, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        return newI420(width, height, rotation, p);
    }
}
