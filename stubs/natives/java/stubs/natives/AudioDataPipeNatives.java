// Stand-in for the WebRTC library's JNI side of org.webrtc.AudioDataPipe (a Robolectric shadow of its
// natives): the callbacks go to the stand-in library's pipe table.
package stubs.natives;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.AudioDataPipe;
import org.webrtc.AudioPipes;

@Implements(AudioDataPipe.class)
public class AudioDataPipeNatives {
    @Implementation
    protected static long nativeWrapAudioPipe(AudioDataPipe.Callbacks cb) {
        return AudioPipes.wrap(cb);
    }

    @Implementation
    protected static void nativeFreeWrapAudioPipe(long nativeAudioPipe) {
        AudioPipes.free(nativeAudioPipe);
    }

    @Implementation
    protected static void releaseNativeAudioFrame(long frame) {
    }
}
