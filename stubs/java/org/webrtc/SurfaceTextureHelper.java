// Stand-in for the WebRTC Android library's org.webrtc.SurfaceTextureHelper: a SurfaceTexture on its
// own handler thread that reports each new texture frame to one listener (no GL texture is made).
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    public interface OnTextureFrameAvailableListener {
        void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs);
    }

    private final HandlerThread thread;
    private final Handler handler;
    private final SurfaceTexture surfaceTexture;
    private final int oesTextureId = 1;
    private OnTextureFrameAvailableListener listener;

    /**
     * Here sharedContext is ignored and texture 1 is fixed; the library makes a shared EGL context
     * and a GL texture.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
        surfaceTexture = new SurfaceTexture(oesTextureId);
        surfaceTexture.setOnFrameAvailableListener(st -> {
            OnTextureFrameAvailableListener l = listener;
            if (l != null) {
                float[] m = new float[16];
                st.getTransformMatrix(m);
                l.onTextureFrameAvailable(oesTextureId, m, st.getTimestamp());
            }
        }, handler);
    }

    public Handler getHandler() {
        return handler;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void startListening(OnTextureFrameAvailableListener listener) {
        this.listener = listener;
    }

    public void stopListening() {
        listener = null;
    }

    /**
     * Empty here; the library holds back the next frame until this is called.
     */
    public void returnTextureFrame() {
    }

    public void dispose() {
        listener = null;
        surfaceTexture.release();
        thread.quitSafely();
    }
}
