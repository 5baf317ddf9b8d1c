/*
 * Runs network pings on a bounded thread pool; each call submits a task that builds its own
 * NetPing with the shared timeout and the caller's index and event listener.
 */
package com.sohu.jch.rloud.util.https;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetPingController {
    private static NetPingController INSTANCE;
    private int minThreadCount = 0;
    private int threadCount = 3;
    private ThreadPoolExecutor threadPoolExecutor = null;
    private int aliveTime = 3;
    private int timeOut = 2;

    public NetPingController(int threadCount, int timeOut) {
        this.threadCount = threadCount;
        this.timeOut = timeOut;
        // With a core size of zero, idle workers exit after three seconds. At most threadCount
        // pings run and threadCount more wait; once both are full, a new submission evicts the
        // oldest waiting task.
        threadPoolExecutor = new ThreadPoolExecutor(minThreadCount, this.threadCount, aliveTime, TimeUnit.SECONDS, new ArrayBlockingQueue<>(this.threadCount), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * The arguments matter only on the first call; later calls return the existing instance
     * unchanged.
     */
    public static NetPingController getInstance(int threadCount, int timeOut) {
        if (INSTANCE == null) {
            INSTANCE = new NetPingController(threadCount, timeOut);
        }

        return INSTANCE;
    }

    public void threadPing(String url, NetPing.NetPingEvent netPingEvent, int index) {
        Runnable runnable = () -> {
            NetPing netPing = new NetPing(timeOut, index);
            netPing.setNetPingEvent(netPingEvent);
            netPing.startPing(url);
        };

        threadPoolExecutor.execute(runnable);
    }
}
