// Stand-in for the KSY live streaming SDK's SinkPin: the input end of a frame link between pipeline
// stages.
package com.ksyun.media.streamer.framework;

public class SinkPin<T> {
    private volatile boolean connected;

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void onFrameAvailable(T frame) {
    }

    public void onDisconnect(boolean recursive) {
    }
}
