/*
 * A sink stage that hands each frame's pixels to a listener. setInputFramebuffer locks the
 * incoming framebuffer and setInputSize records its size. newFrameReadyAtTime then reads the
 * pixels with glReadPixels into a reused direct buffer, copies them into a new byte array for the
 * listener, and finally unlocks and forgets the framebuffer. It has a single input and ignores
 * texture index and rotation.
 */
package com.valrador.gpuimage;

import android.opengl.GLES20;

import com.valrador.gpuimage.android.AndroidSize;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * End of a pipeline: reads each frame's framebuffer back as RGBA bytes and hands them to its
 * listener.
 */
public class GPUImageDataOutput implements GPUImageInput {

    public interface GPUImageFrameListener {
        void onFrameAvailable(byte[] rgba, int width, int height, long timestamp);
    }

    private GPUImageFramebuffer inputFramebuffer;
    private AndroidSize inputSize = new AndroidSize();
    private GPUImageFrameListener listener;
    /**
     * A direct buffer reused across frames and reallocated only when the byte count changes.
     */
    private ByteBuffer pixels;

    /**
     * Does no setup and returns this for chaining.
     */
    public GPUImageDataOutput init() {
        return this;
    }

    public void setOnFrameAvailableListener(GPUImageFrameListener listener) {
        this.listener = listener;
    }

    @Override
    public void newFrameReadyAtTime(long frameTime, int textureIndex) {
        GPUImageFramebuffer framebuffer = inputFramebuffer;
        if (framebuffer == null) {
            return;
        }
        int w = inputSize.width, h = inputSize.height;
        // A zero size skips the read, but the framebuffer is still unlocked below.
        if (w > 0 && h > 0) {
            GPUImageContext.useImageProcessingContext();
            framebuffer.activateFramebuffer();
            // The buffer needs w * h * 4 bytes: 720x1280 needs 3,686,400.
            if (pixels == null || pixels.capacity() != w * h * 4) {
                pixels = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
            }
            pixels.position(0);
            // Reads the currently bound framebuffer. As with any glReadPixels call, the bottom row
            // comes first.
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            // A new array each frame, so the listener may keep it.
            byte[] rgba = new byte[w * h * 4];
            pixels.position(0);
            pixels.get(rgba);
            GPUImageFrameListener l = listener;
            if (l != null) {
                l.onFrameAvailable(rgba, w, h, frameTime);
            }
        }
        // Releases the lock taken in setInputFramebuffer, which may send the framebuffer back to
        // the cache.
        framebuffer.unlock();
        inputFramebuffer = null;
    }

    @Override
    public void setInputFramebuffer(GPUImageFramebuffer newInputFramebuffer, int textureIndex) {
        inputFramebuffer = newInputFramebuffer;
        if (newInputFramebuffer != null) {
            newInputFramebuffer.lock();
        }
    }

    @Override
    public int nextAvailableTextureIndex() {
        // Always 0, since this stage has a single input.
        return 0;
    }

    @Override
    public void setInputSize(AndroidSize newSize, int textureIndex) {
        if (newSize != null) {
            inputSize = new AndroidSize(newSize.width, newSize.height);
        }
    }

    @Override
    public void setInputRotation(GPUImageRotationMode newInputRotation, int textureIndex) {
    }
}
