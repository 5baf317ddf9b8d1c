package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Params of the sendMessage notification: sender, recipient (absent for everyone) and text.
 */
public class NBMOnSendMessage {
    private String userId;
    /**
     * Null when the message went to everyone rather than one user.
     */
    private String to;
    private String msg;

    public String getUserId() {
        return userId;
    }

    public String getTo() {
        return to;
    }

    public String getMsg() {
        return msg;
    }
}
