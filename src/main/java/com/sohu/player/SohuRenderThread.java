/*
 * Runs one GL thread that owns an EGL context and draws the renderer onto a SurfaceView's holder
 * or a SurfaceTexture. UI-side callbacks set flags under this object's monitor and notify. The run
 * loop takes a snapshot of those flags under the lock, then does EGL and drawing work outside it.
 * surfaceDestroyed and requestExitAndWait block the caller until the thread has let go of its EGL
 * surface or has ended. The context lives for the whole thread, while the window surface is
 * destroyed and rebuilt as the underlying surface comes and goes.
 */
package com.sohu.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceView;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The player's GL thread: an EGL (ES 2) context on the SurfaceView's or TextureView's surface that
 * draws the SohuVideoRender when asked (render mode 0) or continuously (render mode 1).
 */
public class SohuRenderThread extends Thread implements SohuVideoRender.RenderCallback {
    /**
     * Attribute key for the requested client API version; it is paired with 2 when the context is
     * created.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /**
     * Renderable-type bit used in config selection so the chosen config supports ES 2.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private final SurfaceView surfaceView;
    private final SurfaceTexture surfaceTexture;
    private SohuVideoRender renderer;
    /**
     * Mode 1 draws on every loop pass, mode 0 only after requestRender or surfaceChanged; the
     * thread starts in mode 1.
     */
    private int renderMode = 1;
    /**
     * All flags are guarded by this monitor. created means the EGL surface for the current window
     * exists, surfaceHeld means the thread still holds an EGL surface, and exited is set only at
     * the end of run.
     */
    private boolean hasSurface, sizeChanged, renderRequested, exit, exited, created, surfaceHeld;
    private int width, height;

    public SohuRenderThread(SurfaceView view) {
        super("SohuRenderThread");
        surfaceView = view;
        surfaceTexture = null;
    }

    /**
     * The SurfaceTexture is what run passes to eglCreateWindowSurface for this constructor.
     */
    public SohuRenderThread(TextureView view, SurfaceTexture texture) {
        super("SohuRenderThread");
        surfaceView = null;
        surfaceTexture = texture;
    }

    public boolean enableGLES20() {
        return true;
    }

    public synchronized void setRenderMode(int mode) {
        renderMode = mode;
        notifyAll();
    }

    /**
     * The first call starts the thread; later calls only swap the renderer and re-register the
     * callback.
     */
    public synchronized void setRenderer(SohuVideoRender renderer) {
        this.renderer = renderer;
        renderer.setRenderCallback(this);
        if (getState() == State.NEW) {
            start();
        }
    }

    /**
     * Clearing created makes the next loop pass destroy any old EGL surface and build a new one on
     * this window.
     */
    public synchronized void surfaceCreated() {
        hasSurface = true;
        created = false;
        notifyAll();
    }

    /**
     * The loop hands w and h to renderer.resize before its next draw, and also draws in mode 0
     * because a redraw is requested.
     */
    public synchronized void surfaceChanged(int w, int h) {
        width = w;
        height = h;
        sizeChanged = true;
        renderRequested = true;
        notifyAll();
    }

    /**
     * Waits for the render thread to destroy its EGL surface (surfaceHeld false) or end, checking
     * every 100 ms, so the window is not torn down under EGL. On interrupt it returns early with
     * the interrupt flag restored.
     */
    public synchronized void surfaceDestroyed() {
        hasSurface = false;
        notifyAll();
        while (surfaceHeld && !exited && isAlive()) {
            try {
                wait(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public synchronized void requestRender() {
        renderRequested = true;
        notifyAll();
    }

    /**
     * Same wait as surfaceDestroyed, but for the whole thread: it returns once finally in run has
     * set exited, or the thread is dead.
     */
    public void requestExitAndWait() {
        synchronized (this) {
            exit = true;
            notifyAll();
            while (!exited && isAlive()) {
                try {
                    wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @Override
    public void run() {
        // Display, config and context are set up once here; only the window surface is rebuilt
        // later.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE}, configs, 1, new int[1]);
        EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        EGLSurface surface = EGL10.EGL_NO_SURFACE;
        GL10 gl = (GL10) context.getGL();
        try {
            while (true) {
                boolean draw, create, resize;
                int w, h;
                synchronized (this) {
                    // With a surface, the loop proceeds on a request, in mode 1, or when no EGL
                    // surface exists yet; without one, only while a surface is still held and must
                    // be released. In mode 1 with no surface, the wait times out after 16 ms and
                    // breaks out, so the thread re-checks about every 16 ms; mode 0 blocks until
                    // notified.
                    while (!exit && !(hasSurface ? (renderRequested || renderMode == 1 || !created) : surfaceHeld)) {
                        wait(renderMode == 1 ? 16 : 0);
                        if (renderMode == 1) break;
                    }
                    if (exit) break;
                    // The window is gone: unbind and destroy the EGL surface, then clear
                    // surfaceHeld and notify so a blocked surfaceDestroyed can return.
                    if (!hasSurface) {
                        if (surface != EGL10.EGL_NO_SURFACE) {
                            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                            egl.eglDestroySurface(display, surface);
                            surface = EGL10.EGL_NO_SURFACE;
                        }
                        surfaceHeld = false;
                        notifyAll();
                        continue;
                    }
                    // Flags are copied and reset under the lock, so callbacks arriving during GL
                    // work set them again for the next pass.
                    create = !created;
                    created = true;
                    // surfaceHeld is set before the EGL surface exists, so a surfaceDestroyed
                    // arriving in between still waits for the release.
                    if (create) surfaceHeld = true;
                    resize = sizeChanged;
                    sizeChanged = false;
                    draw = true;
                    renderRequested = false;
                    w = width;
                    h = height;
                }
                if (create) {
                    // surfaceCreated can arrive while an EGL surface for an earlier window still
                    // exists; it is destroyed before the new one is made.
                    if (surface != EGL10.EGL_NO_SURFACE) {
                        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                        egl.eglDestroySurface(display, surface);
                        surface = EGL10.EGL_NO_SURFACE;
                    }
                    Object window = surfaceView != null ? surfaceView.getHolder() : surfaceTexture;
                    surface = egl.eglCreateWindowSurface(display, configs[0], window, null);
                    egl.eglMakeCurrent(display, surface, surface, context);
                    renderer.onSurfaceCreated(gl, configs[0]);
                }
                if (resize) {
                    renderer.resize(w, h);
                }
                // Each pass that gets here draws one frame and swaps it onto the window.
                if (draw && surface != EGL10.EGL_NO_SURFACE) {
                    renderer.onNativeDrawFrame(gl);
                    egl.eglSwapBuffers(display, surface);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // Teardown runs on exit or interrupt. exited is set last and notified so both waiting
            // methods stop blocking.
            if (surface != EGL10.EGL_NO_SURFACE) {
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
            }
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
            synchronized (this) {
                exited = true;
                notifyAll();
            }
        }
    }
}
