/*
 * Carries the options for publishing one stream: audio and video switches, loopback, a bridge
 * flag, RTMP address, SDP offer, codecs and video bitrate. Codecs are stored as strings and turned
 * into NBMMediaConfiguration enum values only when read.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean;

import com.sohu.jch.rloud.webrtcpeer.NBMMediaConfiguration;

public class NBMStreamParams {

    /**
     * Defaults are bridge, audio and video on, loopback off, vbitrate 0, and every string null
     * until set.
     */
    private boolean bridge = true;
    /**
     * 音频流
     */
    private boolean audio = true;
    /**
     * 音频回环
     */
    private boolean doLoopback = false;
    /**
     * 视频流
     */
    private boolean video = true;
    /**
     * rtmp流地址
     */
    private String rtmpUrl;
    /**
     * 发布的流SDP offer
     */
    private String sdpOffer;
    /**
     * 音频编解码格式
     */
    private String acodec;
    /**
     * 视频编解码格式
     */
    private String vcodec;
    /**
     * 视频码率
     */
    private int vbitrate;

    public boolean isBridge() {
        return bridge;
    }

    public void setBridge(boolean bridge) {
        this.bridge = bridge;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isDoLoopback() {
        return doLoopback;
    }

    public void setDoLoopback(boolean doLoopback) {
        this.doLoopback = doLoopback;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getSdpOffer() {
        return sdpOffer;
    }

    public void setSdpOffer(String sdpOffer) {
        this.sdpOffer = sdpOffer;
    }

    public NBMMediaConfiguration.NBMAudioCodec getAcodec() {
        if (acodec == null) return null;
        // Upper-cases the stored name before Enum.valueOf, so letter case does not matter, but a
        // name with no matching constant throws IllegalArgumentException here on read rather than
        // when it is set.
        return NBMMediaConfiguration.NBMAudioCodec.valueOf(acodec.toUpperCase());
    }

    public void setAcodec(String acodec) {
        this.acodec = acodec;
    }

    public NBMMediaConfiguration.NBMVideoCodec getVcodec() {
        if(vcodec == null) return null;
        // Same conversion as getAcodec; a null name stays null.
        return NBMMediaConfiguration.NBMVideoCodec.valueOf(vcodec.toUpperCase());
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public int getVbitrate() {
        return vbitrate;
    }

    public void setVbitrate(int vbitrate) {
        this.vbitrate = vbitrate;
    }
}
