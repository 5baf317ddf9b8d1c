// Stand-in for the WebRTC Android library's org.webrtc.SurfaceViewRenderer: a SurfaceView that takes
// frames, reports first frame and resolution changes, and draws the last I420 frame on its canvas
// (no GL here).
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean initialized;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private int framesRendered;
    private volatile Bitmap lastFrame;

    public SurfaceViewRenderer(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Here sharedContext is ignored and nothing is set up for OpenGL; the library's renderer draws
     * frames with EGL on its own thread.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        initialized = true;
        firstFrameRendered = false;
        frameWidth = frameHeight = frameRotation = 0;
    }

    public void release() {
        initialized = false;
        events = null;
        lastFrame = null;
    }

    /**
     * Here only drawing uses this; the library also sizes the view by it when measuring.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** Frames rendered since init, for a look at the renderer's state. */
    public int getFramesRendered() {
        return framesRendered;
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        if (!initialized) {
            VideoRenderer.renderFrameDone(frame);
            return;
        }
        framesRendered++;
        final RendererCommon.RendererEvents ev = events;
        final boolean first = !firstFrameRendered;
        final boolean changed = frame.width != frameWidth || frame.height != frameHeight
                || frame.rotationDegree != frameRotation;
        firstFrameRendered = true;
        frameWidth = frame.width;
        frameHeight = frame.height;
        frameRotation = frame.rotationDegree;
        // Here texture frames are not drawn, only counted and reported; the library draws them
        // too.
        if (frame.yuvFrame) {
            lastFrame = toBitmap(frame);
            uiHandler.post(this::invalidate);
        }
        VideoRenderer.renderFrameDone(frame);
        if (ev != null && (first || changed)) {
            final int w = frameWidth, h = frameHeight, r = frameRotation;
            uiHandler.post(() -> {
                if (changed) ev.onFrameResolutionChanged(w, h, r);
                if (first) ev.onFirstFrameRendered();
            });
        }
    }

    private static Bitmap toBitmap(VideoRenderer.I420Frame frame) {
        int w = frame.width, h = frame.height;
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int yy = (frame.yuvPlanes[0].get(y * frame.yuvStrides[0] + x) & 0xff) - 16;
                int u = (frame.yuvPlanes[1].get((y / 2) * frame.yuvStrides[1] + x / 2) & 0xff) - 128;
                int v = (frame.yuvPlanes[2].get((y / 2) * frame.yuvStrides[2] + x / 2) & 0xff) - 128;
                int c = 298 * Math.max(yy, 0);
                int r = Math.min(255, Math.max(0, (c + 409 * v + 128) >> 8));
                int g = Math.min(255, Math.max(0, (c - 100 * u - 208 * v + 128) >> 8));
                int b = Math.min(255, Math.max(0, (c + 516 * u + 128) >> 8));
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Bitmap frame = lastFrame;
        if (frame == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(frameRotation, frame.getWidth() / 2f, frame.getHeight() / 2f);
        boolean turned = frameRotation % 180 != 0;
        float fw = turned ? frame.getHeight() : frame.getWidth();
        float fh = turned ? frame.getWidth() : frame.getHeight();
        m.postTranslate((fw - frame.getWidth()) / 2f, (fh - frame.getHeight()) / 2f);
        float sx = getWidth() / fw, sy = getHeight() / fh;
        // Here SCALE_ASPECT_BALANCED falls to the fit branch, unlike the library, which balances
        // between fit and fill.
        float scale = scalingType == RendererCommon.ScalingType.SCALE_ASPECT_FILL ? Math.max(sx, sy) : Math.min(sx, sy);
        m.postScale(scale, scale);
        m.postTranslate((getWidth() - fw * scale) / 2f, (getHeight() - fh * scale) / 2f);
        if (mirror) {
            m.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.drawBitmap(frame, m, null);
    }
}
