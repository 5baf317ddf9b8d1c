// Stand-in for the WebRTC Android library's org.webrtc.VideoTrack (with the modified build's public
// VideoTrack(long) and getNativeTrack()): hands its source's frames to its renderers.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(long nativeTrack) {
        super(nativeTrack);
    }

    public void addRenderer(VideoRenderer renderer) {
        nat().sinks.addIfAbsent(renderer);
    }

    public void removeRenderer(VideoRenderer renderer) {
        Native n = natOrNull();
        if (n != null) {
            n.sinks.remove(renderer);
        }
        // This disposes the renderer even if it was never added. The library returns early for a
        // renderer it does not hold.
        renderer.dispose();
    }

    public long getNativeTrack() {
        return nativeTrack;
    }

    /** Called by the track's source for every frame; each renderer gets its own frame object. */
    void deliver(VideoRenderer.I420Frame frame) {
        Native n = nat();
        if (!n.enabled) {
            return;
        }
        for (Object sink : n.sinks) {
            VideoRenderer.I420Frame copy;
            if (frame.yuvFrame) {
                java.nio.ByteBuffer[] planes = new java.nio.ByteBuffer[frame.yuvPlanes.length];
                for (int i = 0; i < planes.length; i++) {
                    planes[i] = frame.yuvPlanes[i].duplicate();
                }
                copy = new VideoRenderer.I420Frame(frame.width, frame.height, frame.rotationDegree, frame.yuvStrides, planes);
            } else {
                copy = new VideoRenderer.I420Frame(frame.width, frame.height, frame.rotationDegree, frame.textureId, frame.samplingMatrix);
            }
            ((VideoRenderer) sink).callbacks.renderFrame(copy);
        }
    }
}
