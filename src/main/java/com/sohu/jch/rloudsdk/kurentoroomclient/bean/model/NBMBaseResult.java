package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Reply of the room requests that carry only the session id.
 */
public class NBMBaseResult {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Prints "null" when the reply had no session id.
     */
    @Override
    public String toString() {
        return "NBMBaseResult{sessionId=" + sessionId + "}";
    }
}
