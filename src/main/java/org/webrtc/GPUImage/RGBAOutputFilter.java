/*
 * Reads frames in the KSY streamer's buffer chain and hands each one to a listener as RGBA. RGBA
 * frames are passed as they are. Other frames are treated as NV21 and converted into one reused
 * direct buffer. The frame itself always goes on unchanged, and without a listener nothing is
 * done.
 */
package org.webrtc.GPUImage;

import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.framework.ImgBufFormat;
import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.nio.ByteBuffer;

/**
 * Last stage of the streamer's filter chain: hands every frame, as RGBA, to its listener and
 * passes the frame on unchanged.
 */
public class RGBAOutputFilter extends ImgFilterBase {

    public interface RGBABufferListener {
        void onRGBABuffer(ByteBuffer data, int stride, int width, int height);
    }

    private RGBABufferListener listener;
    /**
     * Reused between frames and reallocated only when the byte count needed changes; the listener
     * gets this same buffer each time.
     */
    private ByteBuffer rgba;

    public RGBAOutputFilter(GLRender glRender) {
    }

    public void setListener(RGBABufferListener listener) {
        this.listener = listener;
    }

    @Override
    protected ImgBufFrame doFilter(ImgBufFrame frame) {
        // Read once into a local, so a concurrent setListener(null) cannot take effect between the
        // check and the call.
        RGBABufferListener l = listener;
        if (l == null) {
            return frame;
        }
        int w = frame.format.width, h = frame.format.height;
        if (frame.format.format == ImgBufFormat.FMT_RGBA) {
            l.onRGBABuffer(frame.buf, w * 4, w, h);
            return frame;
        }
        // Four bytes per pixel: 640 by 480 needs 1,228,800 bytes.
        if (rgba == null || rgba.capacity() != w * h * 4) {
            rgba = ByteBuffer.allocateDirect(w * h * 4);
        }
        nv21ToRgba(frame.buf, w, h, rgba);
        l.onRGBABuffer(rgba, w * 4, w, h);
        return frame;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    /**
     * Fixed-point conversion with the coefficients scaled by 256 and 128 added before the shift
     * for rounding. It uses absolute get and put throughout, so neither buffer's position is read
     * or moved while it runs.
     */
    static void nv21ToRgba(ByteBuffer nv21, int w, int h, ByteBuffer out) {
        int frameSize = w * h;
        for (int y = 0; y < h; y++) {
            // The chroma plane follows the w*h luma bytes, with one row of w bytes for each two
            // luma rows.
            int uvRow = frameSize + (y >> 1) * w;
            for (int x = 0; x < w; x++) {
                int yy = (nv21.get(y * w + x) & 0xff) - 16;
                // Clearing the low bit makes pixels 2k and 2k+1 share one pair, which holds V
                // first and then U.
                int uvi = uvRow + (x & ~1);
                int v = (nv21.get(uvi) & 0xff) - 128;
                int u = (nv21.get(uvi + 1) & 0xff) - 128;
                // Example: Y 235 with U and V at 128 gives c = 65262, and (65262 + 128) >> 8 = 255
                // in each channel; Y 16 gives 0.
                int c = 298 * (yy < 0 ? 0 : yy);
                int o = (y * w + x) * 4;
                out.put(o, (byte) clamp((c + 409 * v + 128) >> 8));
                out.put(o + 1, (byte) clamp((c - 100 * u - 208 * v + 128) >> 8));
                out.put(o + 2, (byte) clamp((c + 516 * u + 128) >> 8));
                out.put(o + 3, (byte) 0xff);
            }
        }
        // The listener reads from the start of the buffer.
        out.position(0);
    }
}
