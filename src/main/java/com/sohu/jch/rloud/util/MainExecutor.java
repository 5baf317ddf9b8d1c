/*
 * Executor that runs tasks on the Android main thread by posting them to a Handler on the main
 * Looper, gated by a running flag toggled through requestStart and requestStop.
 */
package com.sohu.jch.rloud.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

public class MainExecutor implements Executor{
    private static final String TAG = "LooperExecutor";
    private final Object looperStartedEvent = new Object();
    private Handler handler = null;
    private boolean running = false;
    
    public synchronized void requestStart(){
        if(running){
            return;
        }
        running = true;
        handler = new Handler(Looper.getMainLooper());
    }
    
    public synchronized void requestStop(){
        if(!running){
            return;
        }
        running = false;
        handler = null;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        // Before requestStart or after requestStop the task is dropped with a warning rather than
        // queued.
        if(!running){
            Log.w(TAG, "Running looper executor without calling requestStart()");
            return;
        }
        handler.post(runnable);
    }
}
