/*
 * Passes native audio frames to a Java callback. The constructor gives the Callbacks to native
 * code and stores the returned handle in nativeAudioPipe, which dispose frees. A frame's native
 * pointer is released through copyAudioDataDone.
 */
package org.webrtc;

import java.nio.ByteBuffer;

public class AudioDataPipe {
  public static class AudioFrame {
    public ByteBuffer data;
    public final int bits_per_sample;
    public final int sample_rate;
    public final int number_of_channels;
    public final int number_of_frames;
    private long nativeFramePointer;

    AudioFrame(ByteBuffer data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames) {
        this.data = data;
        this.bits_per_sample = bits_per_sample;
        this.sample_rate = sample_rate;
        this.number_of_channels = number_of_channels;
        this.number_of_frames = number_of_frames;
        this.nativeFramePointer = nativeFramePointer;
    }
  }
  /**
   * Clears the buffer reference and releases the native frame only while its pointer is nonzero.
   * Zeroing the pointer afterwards makes a repeated call skip the release.
   */
  public static void copyAudioDataDone(AudioFrame f) {
    f.data = null;
    if (f.nativeFramePointer != 0) {
        releaseNativeAudioFrame(f.nativeFramePointer);
        f.nativeFramePointer = 0;
    }
  }

  public interface Callbacks {
    // Called with audio data; copyAudioDataDone() releases the native frame.
    void audioData(AudioFrame f);
  }

  public AudioDataPipe(Callbacks cb) {
    this.nativeAudioPipe = nativeWrapAudioPipe(cb);
  }
  /**
   * Zeroing the handle after freeing it makes any later call return early instead of freeing it
   * twice.
   */
  public void dispose() {
    if (this.nativeAudioPipe == 0) {
      return;
    }
    nativeFreeWrapAudioPipe(this.nativeAudioPipe);
    this.nativeAudioPipe = 0;
  }

  private static native long nativeWrapAudioPipe(Callbacks cb);
  private static native void nativeFreeWrapAudioPipe(long nativeAudioPipe);
  private static native void releaseNativeAudioFrame(long f);
  long nativeAudioPipe;
};
