/*
 * Stores the latest received effect settings: an enable command, a color, a type string and
 * several byte payloads, with boolean flags marking which updates are pending. Every member is a
 * plain getter or setter with no validation, and arrays are stored and returned by reference, not
 * copied. The pending flags are set and cleared only by callers, never by the setters themselves.
 */
package com.sohu.jch.rloud.webrtcpeer;

/**
 * 美颜，聊天字，贴纸的存储
 */

public class NBMWebRTCPeerFUTempData {

    private boolean enable;//接受到的使能命令
    private int color;
    private String beautytype;
    private byte[] setSetupBeautyData;//当前属性的数据，性别等之类，有 和更新后的 tag

    /**
     * Pending flag for the enable command, kept apart from the enable value itself.
     */
    private boolean doEnableed = false;

    private byte[] setPropData;//更新某属性的新数据，如改变了肤色的强度， tag
    private boolean doSetupdata = false;    //接收到的setup道具参数

    private byte[] gestureData;//更新手势的新数据 tag
    private boolean doGestureData = false;  //接收到的手势参数

    private byte[] setSetupPropData;    //setup道具新数据

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public byte[] getSetPropData() {
        return setPropData;
    }

    /**
     * Sets two payloads in one call; the one-argument overload below changes only setPropData and
     * leaves setSetupBeautyData as it was.
     */
    public void setSetPropData(byte[] setPropData, byte[] setSetupBeautyData) {
        this.setPropData = setPropData;
        this.setSetupBeautyData = setSetupBeautyData;
    }

    public byte[] getSetSetupBeautyData() {
        return setSetupBeautyData;
    }

    public byte[] getSetSetupPropData() {
        return setSetupPropData;
    }

    public void setSetSetupPropData(byte[] setSetupPropData) {
        this.setSetupPropData = setSetupPropData;
    }

    public byte[] getGestureData() {
        return gestureData;
    }

    public void setGestureData(byte[] gestureData) {
        this.gestureData = gestureData;
    }

    public String getBeautytype() {
        return beautytype;
    }

    public void setBeautytype(String beautytype) {
        this.beautytype = beautytype;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDoEnableed() {
        return doEnableed;
    }

    public void setDoEnableed(boolean doEnableed) {
        this.doEnableed = doEnableed;
    }

    /**
     * Replaces only setPropData, keeping the beauty data from the last two-argument call.
     */
    public void setSetPropData(byte[] setPropData) {
        this.setPropData = setPropData;
    }

    public boolean isDoSetupdata() {
        return doSetupdata;
    }

    public void setDoSetupdata(boolean doSetupdata) {
        this.doSetupdata = doSetupdata;
    }

    public boolean isDoGestureData() {
        return doGestureData;
    }

    public void setDoGestureData(boolean doGestureData) {
        this.doGestureData = doGestureData;
    }
}
