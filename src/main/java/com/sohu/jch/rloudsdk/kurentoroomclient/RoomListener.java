/*
 * Receives room signalling events: connection and disconnection, the results of joining and
 * publishing, participants joining and publishing, errors, raw responses and notifications, and
 * remote ICE candidates.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnRemoteIceParams;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMParticipantEvent;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMPublishStreamResponseResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMResultUser;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMUsersResult;

public interface RoomListener {
    /**
     * Names of notification methods as strings; as interface fields they are implicitly public,
     * static and final, so code can compare an incoming method name against them without an
     * instance.
     */
    String METHOD_ICE_CANDIDATE = "iceCandidate";
    String METHOD_MEDIA_ERROR = "mediaError";
    String METHOD_PARTICIPANT_JOINED = "participantJoined";
    String METHOD_PARTICIPANT_LEFT = "participantLeft";
    String METHOD_SEND_MESSAGE = "sendMessage";
    String METHOD_PARTICIPANT_PUBLISHED = "participantPublished";
    String METHOD_PARTICIPANT_UNPUBLISHED = "participantUnpublished";

    void onRoomDisconnected();

    void onRoomConnected();

    void onRoomJoined(NBMUsersResult result);

    void onRoomPublished(NBMPublishStreamResponseResult result);

    void onParticipantPublished(NBMParticipantEvent event);

    void onParticipantJoined(NBMResultUser participant);

    void onRoomError(RoomError error);

    void onRoomResponse(RoomResponse result);

    void onRoomNotification(RoomNotification notification);

    void onRoomIceCandidate(NBMOnRemoteIceParams iceCandidate);
}
