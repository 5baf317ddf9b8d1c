/*
 * Queues pending capture requests and shares one GlRectDrawer per EGL context among capture
 * handlers. addScrotEvent enqueues a path and listener, and getScrotEvent pops the oldest or
 * returns null when the queue is empty. A popped event captures either from an OES texture,
 * through a new SohuScrotHandler using the drawer cached for its context, or from a
 * caller-supplied buffer saved directly. release drops and frees the drawer for a context.
 */
package com.sohu.player;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class SohuScrotHelper {

    private static final String TAG = "SohuScrotHelper";

    /**
     * FIFO of pending requests, consumed from the head by getScrotEvent.
     */
    private static final Queue<ScrotEvent> dequeuedScrotEvents = new LinkedList<ScrotEvent>();
    /**
     * Keys compare by reference, not equals, so each context object gets its own drawer.
     */
    private static final Map<EGLContext, GlRectDrawer> glRectDrawers =
            new IdentityHashMap<EGLContext, GlRectDrawer>();
    private static final Object drawerLock = new Object();

    public static class ScrotEvent {
        private final String path;
        private final SohuScrotListener listener;

        public ScrotEvent(String path, SohuScrotListener listener) {
            this.path = path;
            this.listener = listener;
        }

        /**
         * Each call starts a new capture thread. The drawer map is read under drawerLock, and a
         * drawer is created the first time a context is seen.
         */
        void scrot(int oesTextureId, float[] transformMatrix,
                int width, int height, EGLContext sharedContext) {
            GlRectDrawer drawer;
            synchronized (drawerLock) {
                if (!glRectDrawers.containsKey(sharedContext)) {
                    drawer = new GlRectDrawer();
                    glRectDrawers.put(sharedContext, drawer);
                } else {
                    drawer = glRectDrawers.get(sharedContext);
                }
            }
            new SohuScrotHandler().scrot(drawer,
                    oesTextureId, transformMatrix,
                    width, height, sharedContext, path,
                    listener);
        }

        public void scrot(ByteBuffer targetBuffer, int targwidth, int targetHeight) {
            if (targetBuffer == null ||
                    targwidth <= 0 || targetHeight <= 0 ||
                    (targetBuffer.capacity() < targwidth * targetHeight * 3 / 2)) {
                if (listener != null) {
                    listener.ScrotFailed();
                }
            } else {
                int type = 0;
                SohuMediaPlayer.onSaveJpg(type, targetBuffer, targwidth, targetHeight, path, listener);
            }
        }
    }

    public static void release(EGLContext sharedContext) {
        synchronized (drawerLock) {
            if (sharedContext != null) {
                if (glRectDrawers.containsKey(sharedContext)) {
                    // remove returns the mapped drawer, which is then released; a null or unknown
                    // context does nothing.
                    glRectDrawers.remove(sharedContext).release();
                    DLog.e(TAG, "release SohuVideoEncoder success");
                }
            }
        }
    }

    public static void addScrotEvent(String path, SohuScrotListener listener) {
        dequeuedScrotEvents.add(new ScrotEvent(path, listener));
    }

    public static ScrotEvent getScrotEvent() {
        ScrotEvent event = null;
        if (!dequeuedScrotEvents.isEmpty()) {
            event = dequeuedScrotEvents.remove();
        }
        return event;
    }

    private SohuScrotHelper() {
        // Static helper.
    }
}
