// Stand-in for the WebRTC Android library's org.webrtc.SurfaceViewRenderer: a SurfaceView that takes
// frames and reports first frame and resolution changes; it does not draw them (no GL here).
package org.webrtc;

import android.content.Context;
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

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        initialized = true;
        firstFrameRendered = false;
        frameWidth = frameHeight = frameRotation = 0;
    }

    public void release() {
        initialized = false;
        events = null;
    }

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
        VideoRenderer.renderFrameDone(frame);
        if (ev != null && (first || changed)) {
            final int w = frameWidth, h = frameHeight, r = frameRotation;
            uiHandler.post(() -> {
                if (changed) ev.onFrameResolutionChanged(w, h, r);
                if (first) ev.onFirstFrameRendered();
            });
        }
    }
}
