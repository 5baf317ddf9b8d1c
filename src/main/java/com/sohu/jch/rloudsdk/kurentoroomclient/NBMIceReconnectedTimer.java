/*
 * Counts ICE failures per connection name and decides whether to request a reconnect or give up.
 * Each failure raises the count. While the count is within the limit it calls connectionReconnect;
 * beyond the limit it calls iceTimeOut. onIceConnected resets the count to zero.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 这个定时器的功能是 ： stats 进行重连，如果超过一定的次数就要放弃重连，并且通知上层接口进行处理。
 */

public class NBMIceReconnectedTimer {
    private IceReconnectTimeOut timeOut;
    private ConcurrentHashMap<String,Integer> connections = new ConcurrentHashMap<>();
    private static final int MIXRECCECT_TIME = 4;
    private int reconnectTime = MIXRECCECT_TIME;

    public NBMIceReconnectedTimer(int maxTimes) {
        // The limit is at least 4; for example, 2 becomes 4 and 6 stays 6.
        this.reconnectTime = maxTimes < MIXRECCECT_TIME? MIXRECCECT_TIME :maxTimes;

    }

    public void setTimeOutEvents(IceReconnectTimeOut timeOut){
        this.timeOut = timeOut;
    }

    /**
     * With a limit of 4, failures 1 through 4 each trigger connectionReconnect. The 5th failure
     * calls iceTimeOut. The stored count stays at 4, so every later failure also times out until
     * onIceConnected.
     */
    public synchronized void onIceFailed(String connectName){
        Integer counts = connections.get(connectName);
        if (counts == null) counts = 0;
        counts ++;
        if (counts <= this.reconnectTime){
            connections.put(connectName,counts);
            reconnect(connectName);
        }else{
            if (timeOut != null)
                timeOut.iceTimeOut(connectName);
        }
    }

    /**
     * True from the first failure until the next onIceConnected.
     */
    public synchronized boolean isReconnected(String connectName){
        Integer trys = connections.get(connectName);
        return trys!= null && trys > 0;
    }

    /**
     * Not synchronized; the write goes straight to the concurrent map.
     */
    public  void onIceConnected(String connectName){
        connections.put(connectName,0);
    }

    private void reconnect(String connectName){
        if (timeOut!=null) timeOut.connectionReconnect(connectName);

    }


    public interface IceReconnectTimeOut{
        void connectionReconnect(String connectName);
        void iceTimeOut(String connectName);
    }
}
