package com.sohu.player;

import android.opengl.EGLContext;

/**
 * EGL 1.4 context holder: the encoders share the renderer's context through it.
 */
public class EglBase14 {
    public static class Context {
        /**
         * The encoders create their contexts sharing this one, so it must outlive them.
         */
        final EGLContext egl14Context;

        public Context(EGLContext eglContext) {
            this.egl14Context = eglContext;
        }
    }
}
