/*
 * Probes one host repeatedly on the calling thread and reports through NetPingEvent, which must be
 * set before startPing runs. The name is resolved once, each blocking probe is timed with
 * nanoTime, and a progress message follows every probe.
 */
package com.sohu.jch.rloud.util.https;

import java.net.InetAddress;

/**
 * Measures how fast a host answers: count reachability probes, each bounded by timeOut seconds.
 * The average time in ms goes to pingAvgTime, or -1 when no probe got an answer.
 */
public class NetPing {
    public interface NetPingEvent {
        void pingMsg(String msg);

        void pingResult(String result);

        void pingAvgTime(float time);

        void pingError(String error);
    }

    private final int timeOut;
    private final int count;
    private NetPingEvent netPingEvent;

    public NetPing(int timeOut, int count) {
        this.timeOut = timeOut;
        this.count = count;
    }

    public void setNetPingEvent(NetPingEvent netPingEvent) {
        this.netPingEvent = netPingEvent;
    }

    public void startPing(String host) {
        long total = 0;
        int answered = 0;
        try {
            InetAddress address = InetAddress.getByName(host);
            for (int i = 0; i < count; i++) {
                long start = System.nanoTime();
                // isReachable takes milliseconds, so timeOut seconds becomes timeOut * 1000; a
                // probe that times out adds nothing to total or answered.
                if (address.isReachable(timeOut * 1000)) {
                    total += System.nanoTime() - start;
                    answered++;
                }
                netPingEvent.pingMsg("ping " + host + " " + (i + 1) + "/" + count);
            }
        } catch (Exception e) {
            netPingEvent.pingError("ping " + host + " error: " + e.getMessage());
        }
        // Reached even after a resolution or probe exception, so the summary counts only the
        // probes done before it.
        netPingEvent.pingResult(host + ": " + answered + "/" + count + " answered");
        // Converts nanoseconds to ms per answer: 30,000,000 ns over 3 answers gives 30e6 / 1e6 / 3
        // = 10 ms.
        netPingEvent.pingAvgTime(answered == 0 ? -1 : total / 1e6f / answered);
    }
}
