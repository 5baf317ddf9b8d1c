package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMStreamParams;

/**
 * Params of the publishStream notification: who published which stream, with its params.
 */
public class NBMParticipantEvent {
    private String userId;
    private String streamId;
    /**
     * Returned as given; nothing here checks or builds it.
     */
    private String rtmpUrl;
    /**
     * Stays null when the notification carries no stream params.
     */
    private NBMStreamParams params;

    public String getUserId() {
        return userId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public NBMStreamParams getParams() {
        return params;
    }
}
