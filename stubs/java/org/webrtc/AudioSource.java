// Stand-in for the WebRTC Android library's org.webrtc.AudioSource (the microphone is a device: no
// audio is captured here).
package org.webrtc;

public class AudioSource {
    public void dispose() {
    }
}
