// Stand-in for the WebRTC Android library's org.webrtc.DataChannel (no data channel is opened by the
// stand-in PeerConnection; the types carry the observer callbacks).
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private final String label;
    private State state = State.CONNECTING;

    DataChannel(String label) {
        this.label = label;
    }

    /**
     * Keeps no observer; WebRTC calls it back on changes.
     */
    public void registerObserver(Observer observer) {
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    public void close() {
        state = State.CLOSED;
    }
}
