package com.valrador.gpuimage.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/** A serial queue on its own thread, like a GCD queue: work runs in order, synchronously or not. */
public class AndroidDispatchQueue {
    private final Handler handler;

    public AndroidDispatchQueue(String name) {
        // The thread must be started before its looper is requested. The thread is not quit
        // anywhere in this class.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isCurrentQueue() {
        return Looper.myLooper() == handler.getLooper();
    }

    public void dispatchAsync(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the work on the queue and returns when it is done; on the queue itself it runs at once. */
    public void dispatchSync(final Runnable runnable) {
        // On the queue's own thread the work runs inline, because waiting on the latch there would
        // block the only thread that can release it.
        if (isCurrentQueue()) {
            runnable.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final RuntimeException[] failure = new RuntimeException[1];
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is carried back and rethrown on the caller. The finally
                    // block releases the latch on any outcome.
                    failure[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // When interrupted, the caller returns without waiting, and the work may still run
            // later on the queue.
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
