/*
 * Contract for adding local streams and remote peers, and for removing local and remote streams by
 * media stream id, the local peer, or a given peer.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMStream;

public interface NBMRoomClientITF {

    void addLocalStream(NBMStream nbmStream);

    void removeLocalStream(String mediaStreamId);

    void removeLocalPeer();

    void removeRemoteStream(String mediaStreamId);

    void addRemotePeer(NBMPeer nbmPeer);

    void removePeer(NBMPeer nbmPeer);
}
