/*
 * Creates an external OES texture, wraps it in a SurfaceTexture and a Surface that a decoder can
 * write into, latches each new frame into the texture on onDrawFrame, and frees all three on
 * releaseSurface. createSurface, onDrawFrame and releaseSurface need the GL context they use to be
 * current on the calling thread.
 */
package com.sohu.player;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

/**
 * The hardware decoder's output: an OES texture behind a SurfaceTexture and its Surface, made in
 * the render thread's GL context.
 */
public class Sohu360Surface {
    private int textureId = 0;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int width, height;

    public boolean createSurface() {
        int[] t = new int[1];
        GLES20.glGenTextures(1, t, 0);
        textureId = t[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // A GL error left by the setup above, or by any earlier call, fails creation before the
        // SurfaceTexture exists; textureId keeps the new id, so releaseSurface still deletes it.
        if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
            return false;
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
        return true;
    }

    public Surface getSurface() {
        return surface;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getTextureid() {
        return textureId;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Latches the newest decoded image into the texture. */
    public void onDrawFrame() {
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
    }

    public void releaseSurface() {
        // Released outer to inner, Surface then SurfaceTexture then texture, since each wraps the
        // next; nulling and zeroing makes a repeated call do nothing.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
