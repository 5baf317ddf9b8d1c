/*
 * Free lists keyed by size and kind. fetch takes a free framebuffer or makes a new one and locks
 * it once; return adds it to its list unless it is already there. Both methods are synchronized.
 */
package com.valrador.gpuimage;

import com.valrador.gpuimage.android.AndroidSize;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Reuses framebuffers by size and kind; a fetched one comes locked once. */
public class GPUImageFramebufferCache {
    private final Map<String, ArrayDeque<GPUImageFramebuffer>> free = new HashMap<>();

    /**
     * A 720x1280 framebuffer gets the key "720x1280"; a texture-only one gets "720x1280-t".
     */
    private static String key(AndroidSize size, boolean onlyTexture) {
        return size.width + "x" + size.height + (onlyTexture ? "-t" : "");
    }

    public synchronized GPUImageFramebuffer fetchFramebufferForSize(AndroidSize size, boolean onlyTexture) {
        ArrayDeque<GPUImageFramebuffer> pool = free.get(key(size, onlyTexture));
        GPUImageFramebuffer framebuffer = pool == null ? null : pool.poll();
        if (framebuffer == null) {
            // A new framebuffer is built on the calling thread, so the GL context must be current
            // there.
            framebuffer = new GPUImageFramebuffer(size, onlyTexture);
        }
        framebuffer.lock();
        return framebuffer;
    }

    public synchronized void returnFramebufferToCache(GPUImageFramebuffer framebuffer) {
        String k = key(framebuffer.getSize(), framebuffer.isOnlyTexture());
        ArrayDeque<GPUImageFramebuffer> pool = free.get(k);
        if (pool == null) {
            pool = new ArrayDeque<>();
            free.put(k, pool);
        }
        // The contains scan keeps a framebuffer that is unlocked at zero more than once from
        // entering the list twice.
        if (!pool.contains(framebuffer)) {
            pool.add(framebuffer);
        }
    }
}
