/*
 * Sends a periodic "ping" with the stored session id through a BeatMessage callback. The beats run
 * on a java.util.Timer thread, and the first beat fires with no delay. Starting again cancels the
 * previous timer first, so only one beat schedule runs per instance.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * roomclient beat request
 */

public class NBMBeatTimer {
    private String beatSession;
    private Timer timer;
    /**
     * Repeat interval in milliseconds, fixed at construction.
     */
    private int period;
    private BeatMessage beatMessage;

    public NBMBeatTimer(int peroid) {
        this.period = peroid;
    }

    public void setBeatMessage(BeatMessage beatMessage) {
        this.beatMessage = beatMessage;
    }

    /**
     * Runs on the Timer thread. beatMessage is called without a null check, so it must be set
     * before starting.
     */
    class BeatMethod extends TimerTask{
        @Override
        public void run() {
            HashMap<String,Object> params = new HashMap<>();
            params.put("method", "ping");
            params.put("sessionId",beatSession);
            beatMessage.beat(params);
        }
    }

    public void startBeat(String beatSession){
        this.beatSession = beatSession;
        startIimerInteral();
    }

    public String getBeatSession(){
        return this.beatSession;
    }

    /**
     * Restarts with the stored session id. It throws if no session id has been stored yet.
     */
    public void startBeat() throws Exception{
        if (beatSession == null){
            throw new Exception("beat session id is null for BeatTimer");
        }
        startIimerInteral();
    }

    private void startIimerInteral() {
        if (timer!=null){
            cancelBeat();
        }
        BeatMethod bt = new BeatMethod();
        timer = new Timer();
        timer.schedule(bt,0L,this.period);
    }

    public void cancelBeat(){
        if (timer!=null){
            // A cancelled Timer cannot schedule again. Clearing the field makes the next start
            // create a new one.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public interface BeatMessage{
        void beat(HashMap<String,Object> params);
    }
}
