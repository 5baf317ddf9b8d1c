/*
 * Wraps a GL texture, plus a framebuffer object unless it is texture-only, and a lock count. The
 * constructor and destroy need the GL context current on the calling thread. lock and unlock keep
 * a reference count, and each unlock that leaves it at zero hands the framebuffer back to the
 * shared cache.
 */
package com.valrador.gpuimage;

import android.opengl.GLES20;

import com.valrador.gpuimage.android.AndroidSize;

/**
 * A texture, with a framebuffer object unless it is texture-only, handed between stages. Stages
 * lock it while they read it; the last unlock returns it to the shared cache.
 */
public class GPUImageFramebuffer {
    /**
     * Copied, so later changes to the caller's AndroidSize can't change this framebuffer's cache
     * key.
     */
    private final AndroidSize mSize;
    private final boolean mOnlyTexture;
    private int mTexture;
    private int mFramebuffer;
    private int mLockCount = 0;

    public GPUImageFramebuffer(AndroidSize size, boolean onlyTexture) {
        mSize = new AndroidSize(size.width, size.height);
        mOnlyTexture = onlyTexture;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        mTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Texture-only framebuffers get neither storage nor a framebuffer object. mFramebuffer
        // then stays 0, so activateFramebuffer binds the default framebuffer.
        if (!onlyTexture) {
            // Passing null data allocates storage without filling it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mSize.width, mSize.height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glGenFramebuffers(1, ids, 0);
            mFramebuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mTexture, 0);
        }
        // Only the texture is unbound; the new framebuffer object stays bound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public AndroidSize getSize() {
        return mSize;
    }

    public boolean isOnlyTexture() {
        return mOnlyTexture;
    }

    public int getmTexture() {
        return mTexture;
    }

    /** Binds the framebuffer as the render target over its whole size. */
    public void activateFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer);
        GLES20.glViewport(0, 0, mSize.width, mSize.height);
    }

    /**
     * Synchronized with unlock so count updates don't interleave.
     */
    public synchronized void lock() {
        mLockCount++;
    }

    /**
     * The count never drops below 0, and every unlock that leaves it at 0 returns the framebuffer
     * to the cache. For example, fetch (1), target lock (2), camera unlock (1), target unlock (0)
     * returns it.
     */
    public synchronized void unlock() {
        if (mLockCount > 0) {
            mLockCount--;
        }
        if (mLockCount == 0) {
            GPUImageContext.sharedFramebufferCache().returnFramebufferToCache(this);
        }
    }

    /**
     * The ids are zeroed, so a second call deletes nothing.
     */
    public void destroy() {
        if (mFramebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFramebuffer}, 0);
            mFramebuffer = 0;
        }
        if (mTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{mTexture}, 0);
            mTexture = 0;
        }
    }
}
