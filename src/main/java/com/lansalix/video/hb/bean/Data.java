/*
 * Mutable holder for nine string fields about a room record. Each getter and setter stores or
 * returns its value unchanged, with no parsing, trimming or checks. Times, flags, state and the
 * app id therefore stay as text, and callers must convert or compare them as strings.
 */
package com.lansalix.video.hb.bean;

public class Data {

    /**
     * Every field starts null, so a getter returns null until its setter has run, and a setter
     * also accepts null.
     */
    private String carNumber;
    private String caseMsg;
    private String createTime;
    private String destroyFlag;
    private String destroyTime;
    private String roomId;
    private String roomState;
    private String sdkAppId;
    private String userId;
    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }
    public String getCarNumber() {
        return carNumber;
    }

    public void setCaseMsg(String caseMsg) {
        this.caseMsg = caseMsg;
    }
    public String getCaseMsg() {
        return caseMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(String destroyTime) {
        this.destroyTime = destroyTime;
    }

    public void setDestroyFlag(String destroyFlag) {
        this.destroyFlag = destroyFlag;
    }
    public String getDestroyFlag() {
        return destroyFlag;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    public String getRoomId() {
        return roomId;
    }

    public void setRoomState(String roomState) {
        this.roomState = roomState;
    }
    public String getRoomState() {
        return roomState;
    }

    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
    public String getSdkAppId() {
        return sdkAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }

}
