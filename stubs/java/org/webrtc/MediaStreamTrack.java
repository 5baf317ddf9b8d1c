// Stand-in for the WebRTC Android library's org.webrtc.MediaStreamTrack. A track is a handle on a
// "native" track; Java wrappers made on the same handle share it, as the library's do.
package org.webrtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class MediaStreamTrack {
    public enum State {
        LIVE, ENDED
    }

    /** What the library keeps natively for one track. */
    static class Native {
        final String id;
        final String kind;
        volatile boolean enabled = true;
        volatile State state = State.LIVE;
        final CopyOnWriteArrayList<Object> sinks = new CopyOnWriteArrayList<>();

        Native(String id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Native> natives = new ConcurrentHashMap<>();

    static long createNative(String id, String kind) {
        long handle = nextHandle.getAndIncrement();
        natives.put(handle, new Native(id, kind));
        return handle;
    }

    final long nativeTrack;

    public MediaStreamTrack(long nativeTrack) {
        this.nativeTrack = nativeTrack;
    }

    Native nat() {
        Native n = natives.get(nativeTrack);
        if (n == null) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
        return n;
    }

    /** The native track, or null once disposed. */
    Native natOrNull() {
        return natives.get(nativeTrack);
    }

    public String id() {
        return nat().id;
    }

    public String kind() {
        return nat().kind;
    }

    public boolean enabled() {
        return nat().enabled;
    }

    public boolean setEnabled(boolean enable) {
        nat().enabled = enable;
        return true;
    }

    public State state() {
        return nat().state;
    }

    public void dispose() {
        Native n = natives.remove(nativeTrack);
        if (n != null) {
            n.state = State.ENDED;
            n.sinks.clear();
        }
    }
}
