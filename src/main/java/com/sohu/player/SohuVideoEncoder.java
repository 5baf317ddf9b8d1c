/*
 * Encodes frames to H.264 with MediaCodec, fed by drawing an OES texture into the codec's input
 * surface. initEncode configures the codec, builds an EGL context shared with the caller's and a
 * recordable window surface on the input surface, and makes it current. Each encodeTexture call
 * draws one frame and stamps its time. dequeueOutputBuffer copies codec-config data aside and puts
 * it in front of key frames. Every returned index must go back through releaseOutputBuffer, and
 * release frees the codec, the drawer if owned, the EGL objects and the input surface.
 */
package com.sohu.player;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * H.264 encoder on MediaCodec fed from an OES texture: the texture is drawn into the codec's
 * input surface in an EGL context shared with the caller's.
 */
public class SohuVideoEncoder {
    private static final String TAG = "SohuVideoEncoder";
    private static final String H264_MIME = "video/avc";
    /**
     * Dequeue timeout in microseconds, so each poll waits at most 10 ms.
     */
    private static final int DEQUEUE_TIMEOUT_US = 10000;

    /**
     * index must be passed to releaseOutputBuffer once buffer has been consumed. buffer is either
     * a view of codec memory or a new buffer holding config plus frame.
     */
    public static class OutputBufferInfo {
        public final int index;
        public final ByteBuffer buffer;
        public final boolean isKeyFrame;
        public final long presentationTimestampUs;

        OutputBufferInfo(int index, ByteBuffer buffer, boolean isKeyFrame, long presentationTimestampUs) {
            this.index = index;
            this.buffer = buffer;
            this.isKeyFrame = isKeyFrame;
            this.presentationTimestampUs = presentationTimestampUs;
        }
    }

    private MediaCodec codec;
    private Surface inputSurface;
    private GlDrawer drawer;
    /**
     * True only when initEncode made its own drawer; release frees only that one.
     */
    private boolean ownDrawer;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private int width;
    private int height;
    /**
     * Copy of the latest codec-config output, used to prefix key frames.
     */
    private ByteBuffer configData;

    /** A hardware H.264 encoder that takes a surface exists. */
    public static boolean isH264HwSupportedUsingTextures() {
        // The codec-list constructor taking a kind and getCodecInfos need API level 21.
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            // Decoders and the platform's software encoders (by name prefix) are skipped, so only
            // other encoders listing the H.264 type count.
            if (!info.isEncoder() || info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android.")) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(H264_MIME)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** kbps and fps set the codec; fps 0 asks for a single picture (key frames only). */
    public boolean initEncode(GlRectDrawer glDrawer, int width, int height, int kbps, int fps, EglBase14.Context sharedContext) {
        this.width = width;
        this.height = height;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(H264_MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // kbps goes to bits per second with a floor of 1 kbps: 800 gives 800000, and 0 or
            // negative gives 1000.
            format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(kbps, 1) * 1000);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fps > 0 ? fps : 1);
            // An interval of 0 makes every frame a key frame; fps 0 still sets a frame rate of 1.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, fps > 0 ? 1 : 0);
            codec = MediaCodec.createEncoderByType(H264_MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            inputSurface = codec.createInputSurface();
            // The shared context lets this context sample the caller's OES texture; the surface is
            // left current on the calling thread.
            if (!makeEglSurface(sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext.egl14Context)) {
                release();
                return false;
            }
            codec.start();
            ownDrawer = glDrawer == null;
            drawer = glDrawer != null ? glDrawer : new GlRectDrawer();
            return true;
        } catch (Exception e) {
            DLog.e(TAG, "initEncode failed: " + e);
            release();
            return false;
        }
    }

    private boolean makeEglSurface(EGLContext shared) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            return false;
        }
        // EGL_RECORDABLE_ANDROID asks for a config whose surfaces can feed a video encoder.
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] num = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, num, 0) || num[0] == 0) {
            return false;
        }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], shared,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
        // Returns true only if the context, the surface and binding them all succeed; on false,
        // initEncode's release destroys what exists.
        return eglContext != EGL14.EGL_NO_CONTEXT && eglSurface != EGL14.EGL_NO_SURFACE
                && EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    /** Draws the texture into the codec at presentationTimestampUs; a key frame can be asked for. */
    public boolean encodeTexture(boolean isKeyframe, int oesTextureId, float[] transformationMatrix, long presentationTimestampUs) {
        if (codec == null) {
            return false;
        }
        try {
            // Asks the codec for a key frame as soon as it can produce one.
            if (isKeyframe) {
                android.os.Bundle b = new android.os.Bundle();
                b.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                codec.setParameters(b);
            }
            // Rebinds this context in case the caller made another one current since the last
            // call.
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            drawer.drawOes(oesTextureId, transformationMatrix, 0, 0, width, height, width, height);
            // Microseconds become nanoseconds (33333 µs gives 33333000 ns), set before the swap so
            // this frame carries the time.
            EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, presentationTimestampUs * 1000);
            // The swap submits the drawn frame to the codec's input surface.
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
            return true;
        } catch (RuntimeException e) {
            DLog.e(TAG, "encodeTexture failed: " + e);
            return false;
        }
    }

    /** The next encoded buffer, with the stream's codec config in front of a key frame; null if none yet. */
    public OutputBufferInfo dequeueOutputBuffer() {
        if (codec == null) {
            return null;
        }
        try {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int index = codec.dequeueOutputBuffer(info, DEQUEUE_TIMEOUT_US);
            // Negative results, whether timeout or a format or buffers change, all come back as
            // null.
            if (index < 0) {
                return null;
            }
            ByteBuffer out = codec.getOutputBuffer(index);
            // Narrows the buffer to the valid bytes: for offset 0 and size 5000, that is bytes 0
            // to 4999.
            out.position(info.offset);
            out.limit(info.offset + info.size);
            // Config output is copied, released at once, and the method recurses for the next
            // buffer, so callers never receive a config buffer by itself.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                configData = ByteBuffer.allocateDirect(info.size);
                configData.put(out).flip();
                codec.releaseOutputBuffer(index, false);
                return dequeueOutputBuffer();
            }
            boolean key = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
            // The slice shares codec memory and stays valid only until the index is released.
            ByteBuffer data = out.slice();
            if (key && configData != null) {
                // Key frame: for a 30-byte config and a 5000-byte frame, a 5030-byte buffer holds
                // config then frame. The codec buffer is still held and its index must still be
                // released.
                ByteBuffer withConfig = ByteBuffer.allocateDirect(configData.capacity() + info.size);
                // Rewound because the previous put left its position at the end.
                configData.rewind();
                withConfig.put(configData).put(out).flip();
                data = withConfig;
            }
            return new OutputBufferInfo(index, data, key, info.presentationTimeUs);
        } catch (IllegalStateException e) {
            DLog.e(TAG, "dequeueOutputBuffer failed: " + e);
            // Index -1 with a null buffer signals an error, which differs from a null return
            // meaning no output yet.
            return new OutputBufferInfo(-1, null, false, -1);
        }
    }

    public boolean releaseOutputBuffer(int index) {
        try {
            codec.releaseOutputBuffer(index, false);
            return true;
        } catch (RuntimeException e) {
            DLog.e(TAG, "releaseOutputBuffer failed: " + e);
            return false;
        }
    }

    /**
     * Order is codec first, then drawer, then EGL objects, then the input surface the EGL surface
     * wraps. Fields are reset, so a second call finds nothing left to free.
     */
    public void release() {
        if (codec != null) {
            try {
                // stop throws when the codec was never started, for example after a failure
                // earlier in initEncode.
                codec.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            codec.release();
            codec = null;
        }
        if (drawer != null && ownDrawer) {
            drawer.release();
        }
        drawer = null;
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The surface and context are unbound before they are destroyed.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface);
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext);
            eglSurface = EGL14.EGL_NO_SURFACE;
            eglContext = EGL14.EGL_NO_CONTEXT;
            eglDisplay = EGL14.EGL_NO_DISPLAY;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
