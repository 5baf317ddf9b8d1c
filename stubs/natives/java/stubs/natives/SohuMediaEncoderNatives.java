// Stand-in for the tea_codecs encoder behind com.sohu.player.SohuMediaEncoder (a Robolectric shadow
// of its natives): it takes the pictures and PCM, writes no file, and reports the stop to the
// listener with the path, as the library does when it closes the file.
package stubs.natives;

import com.sohu.player.SohuEncodeListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(className = "com.sohu.player.SohuMediaEncoder")
public class SohuMediaEncoderNatives {
    /** An open encoder: its file and listener, and what it took. */
    public static class Encoder {
        public final String path;
        final Object listener;
        public volatile int pictures;
        public volatile int pcmFrames;

        Encoder(String path, Object listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private static final AtomicLong nextHandle = new AtomicLong(1);
    public static final Map<Long, Encoder> encoders = new ConcurrentHashMap<>();

    @Implementation
    protected static long initEncoder(int flag, int width, int height, int biteRate, int frameRate,
                                      String mediaPath, Object listener) {
        long handle = nextHandle.getAndIncrement();
        encoders.put(handle, new Encoder(mediaPath, listener));
        return handle;
    }

    @Implementation
    protected static void encodePicture(long handle, int flag, ByteBuffer data, int width, int height, long pts) {
        Encoder e = encoders.get(handle);
        if (e != null) e.pictures++;
    }

    @Implementation
    protected static void encodePcm(long handle, ByteBuffer data, long pts) {
        Encoder e = encoders.get(handle);
        if (e != null) e.pcmFrames++;
    }

    @Implementation
    protected static void uninitEncoder(long handle) {
        Encoder e = encoders.get(handle);
        if (e != null && e.listener instanceof SohuEncodeListener) {
            ((SohuEncodeListener) e.listener).onEncoderStop(e.path);
        }
    }
}
