package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMStream;

import java.util.List;

/**
 * A user in a room with the streams it publishes (joinRoom reply, joinUser notification).
 */
public class NBMResultUser {
    private String userId;
    private String roomId;
    private List<NBMStream> streams;

    public String getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<NBMStream> getStreams() {
        return streams;
    }

    /**
     * The peer gets only the user id and the streams; roomId is dropped. The streams list is
     * passed as is, so a null list reaches addStreams unchanged.
     */
    public NBMPeer parseToPeer() {
        NBMPeer peer = new NBMPeer(userId);
        peer.addStreams(streams);
        return peer;
    }
}
