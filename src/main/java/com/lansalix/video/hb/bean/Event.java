package com.lansalix.video.hb.bean;

/**
 * EventBus event posted after a switch of account: the userId now logged in.
 */
public class Event {
    /**
     * Set only by the constructor; nothing here checks it.
     */
    public String userId;

    public Event(String userId) {
        this.userId = userId;
    }
}
