// Stand-in for the WebRTC Android library's org.webrtc.AudioTrack (with the modified build's
// addDataPipe/removeDataPipe). No audio is captured or played here.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(long nativeTrack) {
        super(nativeTrack);
    }

    public void addDataPipe(AudioDataPipe pipe) {
        nat().sinks.addIfAbsent(pipe);
    }

    public void removeDataPipe(AudioDataPipe pipe) {
        nat().sinks.remove(pipe);
        pipe.dispose();
    }
}
