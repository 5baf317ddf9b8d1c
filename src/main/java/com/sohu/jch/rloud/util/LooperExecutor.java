package com.sohu.jch.rloud.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A thread with its own Looper that runs posted tasks in order. Tasks run at once when posted
 * from the looper thread itself; tasks posted before requestStart or after requestStop are dropped.
 */
public class LooperExecutor extends Thread implements Executor {
    private final Object lock = new Object();
    private Handler handler = null;
    private volatile boolean running = false;
    private long threadId;

    @Override
    public void run() {
        Looper.prepare();
        // The handler and thread id are set under the lock before notifyAll, so requestStart sees
        // both once its wait ends.
        synchronized (lock) {
            handler = new Handler();
            threadId = Thread.currentThread().getId();
            lock.notifyAll();
        }
        Looper.loop();
    }

    public synchronized void requestStart() {
        if (running) {
            return;
        }
        running = true;
        start();
        synchronized (lock) {
            // start() returns before run() has made the handler, and the loop also covers spurious
            // wakeups.
            while (handler == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    NBMLogCat.error("Can not start looper thread");
                }
            }
        }
    }

    /**
     * Tasks already posted still run before the looper quits.
     */
    public synchronized void requestStop() {
        if (!running) {
            return;
        }
        running = false;
        // The quit is queued behind the tasks already posted, so those still run. running turns
        // false at once, so later execute calls are dropped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Looper.myLooper().quit();
            }
        });
    }

    public boolean checkOnLooperThread() {
        return Thread.currentThread().getId() == threadId;
    }

    @Override
    public void execute(Runnable runnable) {
        if (!running) {
            NBMLogCat.warn("Running looper executor without calling requestStart()");
            return;
        }
        if (checkOnLooperThread()) {
            // Runs synchronously, ahead of any tasks still queued on the looper.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
