/*
 * Base for tasks that run schedueTask once and poll isOutTime to learn whether time milliseconds
 * have passed since start.
 */
package com.sohu.jch.rloud.util;

import android.os.Handler;

import java.util.Timer;

public abstract class SyncWaitTask<T>{
  
    private boolean outTimeFlag = false;
    
    private Timer timer;
    
    private int time ;
    
    public SyncWaitTask(int time){
        this.time = time;
    }

    public boolean isOutTime() {
        return outTimeFlag;
    }
    
    public void start(){
        
        // new Handler() binds to the calling thread's Looper, so start must run on a Looper
        // thread; the flag is set there and never reset.
        new Handler().postDelayed(new Runnable() {
            public void run() {
               SyncWaitTask.this.outTimeFlag = true;
            }
        }, time);
        
        schedueTask();
    }
    
    protected abstract void schedueTask();
}
