// Stand-in for the native side of the WebRTC library's AudioDataPipe (modified build): the wrapped
// callbacks per pipe handle. The JNI entry points (AudioDataPipe's natives) hand over to it.
package org.webrtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AudioPipes {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, AudioDataPipe.Callbacks> pipes = new ConcurrentHashMap<>();

    public static long wrap(AudioDataPipe.Callbacks callbacks) {
        long handle = nextHandle.getAndIncrement();
        pipes.put(handle, callbacks);
        return handle;
    }

    public static void free(long handle) {
        pipes.remove(handle);
    }

    static AudioDataPipe.Callbacks callbacks(AudioDataPipe pipe) {
        return pipes.get(pipe.nativeAudioPipe);
    }
}
