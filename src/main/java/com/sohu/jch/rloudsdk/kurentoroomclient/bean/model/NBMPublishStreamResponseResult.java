package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Reply of publishStream and subscribeStream: the stream id and the SDP answer.
 */
public class NBMPublishStreamResponseResult {
    private String streamId;
    private String sdpAnswer;

    /**
     * Same shape for publish and subscribe replies. The stream id tells which stream the answer
     * belongs to.
     */
    public String getStreamId() {
        return streamId;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }
}
