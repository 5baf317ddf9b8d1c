// Stand-in for the jchUtilNative library behind com.sohu.jch.rloud.util.jniNative.JchUtilJni (a
// Robolectric shadow of its natives): direct buffers from the Java heap.
package stubs.natives;

import com.sohu.jch.rloud.util.jniNative.JchUtilJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

@Implements(JchUtilJni.class)
public class JchUtilJniNatives {
    @Implementation
    protected static void __staticInitializer__() {
        // no library to load
    }

    @Implementation
    protected static ByteBuffer createByteBufferAllocateDirect(long num) {
        return ByteBuffer.allocateDirect((int) num);
    }

    @Implementation
    protected static void releasByteBufer(ByteBuffer byteBuffer) {
    }
}
