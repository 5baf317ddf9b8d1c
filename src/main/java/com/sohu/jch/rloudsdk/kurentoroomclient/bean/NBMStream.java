/*
 * Plain holder for one published stream: its id, its publishing parameters and an RTMP address. It
 * defines no equals, so queues of streams compare instances by identity.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean;

public class NBMStream {
    private String streamId;
    private NBMStreamParams params;
    private String rtmpUrl;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public NBMStreamParams getParams() {
        return params;
    }

    public void setParams(NBMStreamParams params) {
        this.params = params;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
