/*
 * Wraps a LooperExecutor behind synchronized start, quit and post so callers can drop and recreate
 * it; tasks posted before requestStart or after quit are discarded.
 */
package com.sohu.jch.rloud.util;

/**
 * <br>类说明：以Looper 方式运行，保证线程安全。
 */
public class HandlerExecutor{
    private LooperExecutor executor;
    
    public synchronized void requestStart(){
        executor = new LooperExecutor();
        executor.requestStart();
    }
    
    public boolean isAlive(){
        return executor != null && executor.isAlive();
    }
    
    public synchronized void quit(){
        if(executor != null){
            executor.requestStop();
            executor = null;
        }
    }
    
    public synchronized void post(Runnable r){
        if(executor != null){
            executor.execute(r);
        }
    }
}
