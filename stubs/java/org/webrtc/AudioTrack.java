// Stand-in for the WebRTC Android library's org.webrtc.AudioTrack (with the modified build's
// addDataPipe/removeDataPipe). A microphone track hands its data pipes 10 ms frames of silence
// (48 kHz mono, 16 bit): no audio is captured or played here. Received tracks carry none.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A daemon timer starts with a microphone track's first pipe and fires every 10 ms. It stops when
 * the last pipe is removed or the track is found disposed. Received tracks never start one.
 */
public class AudioTrack extends MediaStreamTrack {
    private final boolean microphone;
    private Timer timer;

    public AudioTrack(long nativeTrack) {
        this(nativeTrack, false);
    }

    AudioTrack(long nativeTrack, boolean microphone) {
        super(nativeTrack);
        this.microphone = microphone;
    }

    public synchronized void addDataPipe(AudioDataPipe pipe) {
        nat().sinks.addIfAbsent(pipe);
        if (microphone && timer == null) {
            timer = new Timer("AudioTrack", true);
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    deliverSilence();
                }
            }, 10, 10);
        }
    }

    public synchronized void removeDataPipe(AudioDataPipe pipe) {
        Native n = natOrNull();
        if (n != null) {
            n.sinks.remove(pipe);
        }
        pipe.dispose();
        if ((n == null || n.sinks.isEmpty()) && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void deliverSilence() {
        Native n;
        try {
            n = nat();
        } catch (IllegalStateException disposed) {
            synchronized (this) {
                if (timer != null) timer.cancel();
                timer = null;
            }
            return;
        }
        if (!n.enabled) {
            return;
        }
        for (Object sink : n.sinks) {
            AudioDataPipe.Callbacks cb = AudioPipes.callbacks((AudioDataPipe) sink);
            if (cb != null) {
                cb.audioData(new AudioDataPipe.AudioFrame(ByteBuffer.allocateDirect(960), 16, 48000, 1, 480));
            }
        }
    }
}
