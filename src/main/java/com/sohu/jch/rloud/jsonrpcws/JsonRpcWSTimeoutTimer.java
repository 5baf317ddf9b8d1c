/*
 * Times out requests by id. Each id gets its own java.util.Timer, which reports the id to the
 * listener after outTime milliseconds. Cancelling an id stops and forgets its timer, and clear
 * stops every stored timer.
 */
package com.sohu.jch.rloud.jsonrpcws;

import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时计时器
 */

public class JsonRpcWSTimeoutTimer {
    private int outTime = 8000;
    private Hashtable<Long, Timer> requestes=new Hashtable<>();
    private Date date=new Date();
    private TimeOutListener listener;

    public JsonRpcWSTimeoutTimer(int outTime, TimeOutListener listener) {
        this.outTime=outTime;
        this.listener=listener;
    }

    public  void clear() {
        synchronized (requestes) {
            for (Timer timer : requestes.values()) {
                timer.cancel();
            }
        }
    }

    public void addRequset(long id) {
        Timer timer=new Timer();
        // Each Timer runs its own background thread, so every pending id holds a thread until it
        // fires or is cancelled.
        timer.schedule(new MyTimerTask(id), outTime);
        requestes.put(id, timer);
    }

    public void cancelRequsetTimer(long request) {
        Timer timer = requestes.remove(request);
        if (timer != null) {
            timer.cancel();
        }
    }

    private void timeOut(long request) {
        // The listener is called on the timer's own thread, before the entry is removed.
        listener.onTimeOut(request);
        Timer timer = requestes.remove(request);
        if (timer != null) {
            timer.cancel();
        }
    }

    private class MyTimerTask extends TimerTask {
        private long requestId;

        public MyTimerTask(long id) {
            this.requestId = id;
        }

        @Override
        public void run() {
            timeOut(requestId);
        }
    }

    public interface TimeOutListener {
        void onTimeOut(long requestId);
    }
}
