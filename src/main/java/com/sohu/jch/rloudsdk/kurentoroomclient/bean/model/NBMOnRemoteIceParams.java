package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

import org.webrtc.IceCandidate;

/**
 * Params of the onIceCandidate notification, shaped like addIceCandidate's:
 * streamId and candidate {candidate, sdpMid, sdpMLineIndex}.
 */
public class NBMOnRemoteIceParams {
    private String streamId;
    private Candidate candidate;

    static class Candidate {
        String candidate;
        String sdpMid;
        int sdpMLineIndex;
    }

    public String getStreamId() {
        return streamId;
    }

    /**
     * Builds a new IceCandidate on every call. It throws NullPointerException when the params
     * carry no candidate object. IceCandidate takes (sdpMid, sdpMLineIndex, sdp), which differs
     * from the field order.
     */
    public IceCandidate getWebrtcCandidate() {
        return new IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.candidate);
    }
}
