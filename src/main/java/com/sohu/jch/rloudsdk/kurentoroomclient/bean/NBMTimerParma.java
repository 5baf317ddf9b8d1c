/*
 * Holds retry and heartbeat timing: how many retries and how far apart, how often a heartbeat is
 * sent and when one counts as timed out, plus an ICE reconnect time. Units are not fixed here; the
 * values are only stored.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean;

public  class NBMTimerParma {
    private  int retryCount;// 重试次数
    private int intervalTime;// 重试间隔时间

    private int beatTime;// 发送心跳时间间隔
    private int outTime;// 发送心跳超时判定
    private int iceRennectedTime;

    public NBMTimerParma(int retryCount, int intervalTime, int beatTime, int outTime, int iceRennectedTime) {
        this.retryCount = retryCount;
        this.intervalTime = intervalTime;
        this.beatTime = beatTime;
        this.outTime = outTime;
        this.iceRennectedTime = iceRennectedTime;
    }

    public  int getRetryCount() {
        return retryCount;
    }

    public  void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public  int getIntervalTime() {
        return intervalTime;
    }

    public  void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public  int getBeatTime() {
        return beatTime;
    }

    public  void setBeatTime(int beatTime) {
        this.beatTime = beatTime;
    }

    public  int getOutTime() {
        return outTime;
    }

    public  void setOutTime(int outTime) {
        this.outTime = outTime;
    }

    /**
     * The ICE reconnect time has no setter, so it stays as given to the constructor.
     */
    public  int getIceRennectedTime() {
        return iceRennectedTime;
    }


}
