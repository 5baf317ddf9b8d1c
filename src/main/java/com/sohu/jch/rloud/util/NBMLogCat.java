/*
 * Static logging front end that formats each message and hands it to one registered subclass
 * instance, which decides where the text goes. Constructing any subclass registers it, the most
 * recent replacing earlier ones; setReleasAble(true) silences every level.
 */
package com.sohu.jch.rloud.util;

public abstract class NBMLogCat{
    private static NBMLogCat instance;
    private static final String TAG = "RTC_log_"+ Constants.getVersion();
    private static boolean releasAble = false;
    
    public enum LogLevel{
        DEBUG,ERROR,WARN,INFO
    }
    
    public static void setReleasAble(boolean releasAble) {
        NBMLogCat.releasAble = releasAble;
    }
    
    public NBMLogCat(){
        instance = this;
    }
    
    public static void debug(String msg){
        if(!releasAble){
            makeLog(LogLevel.DEBUG, msg);
        }
    }
    
    public static void error(String msg){
        if(!releasAble){
            makeLog(LogLevel.ERROR, msg);
        }
    }
    
    /**
     * Only msg is passed on; the throwable does not reach the output.
     */
    public static void error(String msg, Throwable trow){
        if(!releasAble){
            makeLog(LogLevel.ERROR, msg);
        }
    }
    
    public static void warn(String msg){
        if(!releasAble){
            makeLog(LogLevel.WARN, msg);
        }
    }
    
    public static void info(String msg){
        if(!releasAble){
            makeLog(LogLevel.INFO, msg);
        }
    }
    
    private static void makeLog(LogLevel level, String msg){
        // Messages logged before any subclass is constructed are dropped; output looks like
        // RTC_log_0.17.0 DEBUG: text.
        if(instance != null){
            StringBuffer sb = new StringBuffer(TAG).append(" ").append(level.name()).append(": ").append(msg);
            instance.logging(level, sb.toString());
        }
    }
    
    public abstract void logging(LogLevel level, String msg);
}
