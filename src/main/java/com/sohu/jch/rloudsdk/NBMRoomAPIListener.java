/*
 * Callback interface through which room events reach the app. It covers room connection and join,
 * participants arriving, leaving and publishing, local and remote streams being added or removed,
 * messages, socket retry and close notices, ICE state, statistics and errors. Implementations are
 * registered with NBMRoomSdkAPI.addRoomListener.
 */
package com.sohu.jch.rloudsdk;

import com.sohu.jch.rloudsdk.kurentoroomclient.NBMRoomAPI;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStatsReport;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStreamError;

import java.util.ArrayList;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.StatsReport;
import org.webrtc.jch.NBMVideoTrack;

public interface NBMRoomAPIListener {

    void onRoomConnected();

    /**
     * Passes the local peer separately from the list of other peers in the room.
     */
    void onRoomJoined(NBMPeer selfPeer, ArrayList<NBMPeer> peers);

    void onParticipantJoined(NBMPeer peer);

    void onPartecipantLeft(NBMPeer peer);

    void onParticipantPublished(NBMPeer peer);

    void onParticipantUnpublished(NBMPeer peer);
    /**
     * 本地流
     */

    void onLocalStreamAdded(MediaStream stream,NBMVideoTrack videoTrack,NBMPeer nbmPeer, String streamId, boolean isSubsribe, NBMRoomAPI.StreamTrackCallback callback);

    void onLocalStreamRemoved(MediaStream stream,NBMPeer nbmPeer, String streamId, boolean isSubsribe);
    /**
     * 远端流
     */

    void onRemoteStreamAdded(MediaStream stream,NBMVideoTrack videoTrack,NBMPeer peer, String streamId, boolean isSubsribe, NBMRoomAPI.StreamTrackCallback callback);

    void onRemoteStreamRemoved(MediaStream stream,NBMPeer peer, String streamId, boolean isSuunsribe, NBMRoomAPI.StreamTrackCallback callback);


    void onMessage(boolean multycast,String from,String message);

    void onError(Exception e );

    void onRemotePeerConnected(NBMPeer peer);

    void onRemotePeerDisconneted(NBMPeer peer);

    void onEvicted();

    /**
     * One overload passes raw WebRTC StatsReport entries. The other passes the SDK's
     * NBMStatsReport model. Both name the peer the stats belong to.
     */
    void onReportStatus(StatsReport[] status,NBMPeer peer);

    void onReportStatus(NBMStatsReport status, NBMPeer peer);

    void onRetriedAcount(int counts);

    void onRetriedOpened(int counts);

    void onSocketClosed();

    void onSocketRetriedClosed();

    void onSocketRemoteClosed();

    /**
     * Carries a stream id along with the peer, so a state change can be matched to one stream.
     */
    void onIceStatusChanged(PeerConnection.IceConnectionState state,NBMPeer peer, String streamId);

    void onStreamError(NBMStreamError errorCode);

    void onIceConnecetFailed();
}
