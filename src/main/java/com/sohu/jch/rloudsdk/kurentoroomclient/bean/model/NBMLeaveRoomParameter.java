package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Params of the leaveUser and evicted notifications.
 */
public class NBMLeaveRoomParameter {
    /**
     * One class serves both leaveUser and evicted, so both notifications must use these names.
     */
    private String roomId;
    private String userId;

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }
}
