package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;
import java.util.List;

/**
 * Reply of joinRoom: the session id and the users already in the room.
 */
public class NBMUsersResult {
    private String sessionId;
    private List<NBMResultUser> value;

    public String getSessionId() {
        return sessionId;
    }

    public List<NBMResultUser> getValue() {
        return value;
    }
}
