// Stand-in for the KSY live streaming SDK's SrcPin: the output end of a frame link; hands each frame
// to the sink pins connected to it.
package com.ksyun.media.streamer.framework;

import java.util.concurrent.CopyOnWriteArrayList;

public class SrcPin<T> {
    private final CopyOnWriteArrayList<SinkPin<T>> sinks = new CopyOnWriteArrayList<>();

    public void connect(SinkPin<T> sink) {
        if (sinks.addIfAbsent(sink)) {
            sink.setConnected(true);
        }
    }

    public void disconnect(SinkPin<T> sink, boolean recursive) {
        if (sinks.remove(sink)) {
            sink.setConnected(false);
            sink.onDisconnect(recursive);
        }
    }

    public boolean isConnected() {
        return !sinks.isEmpty();
    }

    public void onFrameAvailable(T frame) {
        for (SinkPin<T> sink : sinks) {
            sink.onFrameAvailable(frame);
        }
    }
}
