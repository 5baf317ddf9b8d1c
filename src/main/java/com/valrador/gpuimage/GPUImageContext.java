/*
 * Holds the single GL context that image processing uses, created lazily, together with a serial
 * dispatch queue thread, a framebuffer cache and a shader program cache. Code calls
 * useImageProcessingContext before GL work. The first call builds an EGL context with a 1x1
 * pbuffer, and later calls make it current on the calling thread when it isn't already.
 * setActiveShaderProgram remembers the last program so it can skip redundant use() calls.
 */
package com.valrador.gpuimage;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.util.Log;

import com.valrador.gpuimage.android.AndroidDispatchQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * The one GL context all image processing runs in, with its serial queue, its shader program
 * cache and its framebuffer cache.
 */
public class GPUImageContext {
    private static final String TAG = "GPUImageContext";
    /**
     * Created on the first sharedImageProcessingContexts call, which is synchronized so only one
     * instance is made.
     */
    private static GPUImageContext sharedContext;

    /**
     * Its thread starts when the context is constructed.
     */
    private final AndroidDispatchQueue contextQueue = new AndroidDispatchQueue("GPUImageContext");
    private final GPUImageFramebufferCache framebufferCache = new GPUImageFramebufferCache();
    /**
     * A plain HashMap with no locking of its own.
     */
    private final Map<String, GLProgram> shaderProgramCache = new HashMap<>();
    private GLProgram currentShaderProgram;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public static synchronized GPUImageContext sharedImageProcessingContexts() {
        if (sharedContext == null) {
            sharedContext = new GPUImageContext();
        }
        return sharedContext;
    }

    public AndroidDispatchQueue getContextQueue() {
        return contextQueue;
    }

    public Handler getContextHandler() {
        return contextQueue.getHandler();
    }

    public static GPUImageFramebufferCache sharedFramebufferCache() {
        return sharedImageProcessingContexts().framebufferCache;
    }

    /** Makes the processing context current on this thread, creating it (with a 1x1 pbuffer) once. */
    public static void useImageProcessingContext() {
        sharedImageProcessingContexts().useAsCurrentContext();
    }

    /**
     * Synchronized so two threads cannot both build the context. If no display or config is found
     * it returns with eglContext still NO_CONTEXT, so the next call tries again and nothing is
     * made current meanwhile.
     */
    private synchronized void useAsCurrentContext() {
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // eglInitialize writes the major version to version[0] and the minor to version[1].
            if (eglDisplay == null || eglDisplay == EGL14.EGL_NO_DISPLAY
                    || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                Log.e(TAG, "no EGL display");
                eglDisplay = EGL14.EGL_NO_DISPLAY;
                return;
            }
            EGLConfig[] configs = new EGLConfig[1];
            int[] num = new int[1];
            // Asks for one RGBA8888, ES 2 config that can back a pbuffer.
            EGL14.eglChooseConfig(eglDisplay, new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE}, 0, configs, 0, 1, num, 0);
            if (num[0] == 0) {
                Log.e(TAG, "no EGL config");
                return;
            }
            eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            // The 1x1 pbuffer exists only so the context can be made current; rendering goes to
            // framebuffer objects.
            eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        }
        // eglMakeCurrent is skipped when this context is already current on the calling thread.
        if (!eglContext.equals(EGL14.eglGetCurrentContext())) {
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        }
    }

    public static void setActiveShaderProgram(GLProgram shaderProgram) {
        GPUImageContext context = sharedImageProcessingContexts();
        // null is ignored, so the previous program stays active.
        if (shaderProgram != null && context.currentShaderProgram != shaderProgram) {
            context.currentShaderProgram = shaderProgram;
            shaderProgram.use();
        }
    }

    /** One program per shader pair, made on first use. */
    public GLProgram programForVertexShaderStringFragmentShaderString(String vertexShaderString, String fragmentShaderString) {
        // The key joins both shader sources, so an identical pair always gets the same GLProgram
        // instance and is linked once.
        String key = "V: " + vertexShaderString + " - F: " + fragmentShaderString;
        GLProgram program = shaderProgramCache.get(key);
        if (program == null) {
            program = new GLProgram(vertexShaderString, fragmentShaderString);
            shaderProgramCache.put(key, program);
        }
        return program;
    }
}
