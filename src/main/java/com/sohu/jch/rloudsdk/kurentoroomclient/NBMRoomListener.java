/*
 * Callbacks through which a room client learns of sent messages, connection errors, participants
 * joining and leaving, and the room connecting. The nested NBMRoomClientListener extends this
 * interface, so its implementers must also handle everything declared here. On top of that they
 * handle publish and unpublish events, stream and media errors, remote ICE candidates, socket
 * retry and close events, and eviction.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnRemoteIceParams;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnSendMessage;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMResultUser;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStreamError;

/**
 * 信令回调
 */
public interface NBMRoomListener {
    interface NBMRoomClientListener extends NBMRoomListener{
        void participantPublished(NBMPeer nbmSessionInfo);
        void participantUnpublished(NBMPeer nbmPeer,String mediaStreamId);
        void rtmpStreamError(NBMStreamError nbmStreamError);
        void iceCandidateReceived(NBMOnRemoteIceParams nbmOnRemoteIceParams);
        void mediaErrorReceived(Exception error);
        void onRetriedOpened(int id);
        void onRetriedAcount(int id);
        void onSocketClosed();
        void onSocketRemoteClosed();
        void onSocketRetriedClosed();
        void onEvicted(NBMPeer nbmPeer, boolean evict);
    }

    void onSendMessage(NBMOnSendMessage nbmOnSendMessage);

    void connectionError(Exception error);

    void participantLeft(NBMPeer nbmPeer);

    void participantJoined(NBMResultUser nbmResultUser);

    void roomConnected();
}
