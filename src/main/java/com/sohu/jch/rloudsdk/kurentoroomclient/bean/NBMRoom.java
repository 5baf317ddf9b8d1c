/*
 * Models a conference room: its name and server URLs, the local peer and a concurrent queue of
 * remote peers. Lookups by peer id or stream id check the local peer first, then scan remote peers
 * in insertion order, and return null when nothing matches. Most lookup and mutation methods
 * synchronize on the room, but the queue itself is also handed out directly and read without the
 * lock. The local peer must be set through setLocalPeer before calling getPeerById,
 * getPeerByStreamId, isContainedPeer or either clear method, since each dereferences it.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NBMRoom {
    private String name;
    private String roomUrl;
    private String roomAgentUrl;
    private NBMPeer localPeer;
    private ConcurrentLinkedQueue<NBMPeer> remotePeers;
    private String rtmpUrl;
    /**
     * 是否初始化分发模块，默认为true.
     */
    private boolean initDispatcher = true;


    public NBMRoom(String name, String roomUrl) {
        this.name = name;
        this.roomUrl = roomUrl;
        remotePeers = new ConcurrentLinkedQueue();
    }

    public NBMRoom(String name, String roomUrl, boolean initDispatcher) {
        this.name = name;
        this.roomUrl = roomUrl;
        this.initDispatcher = initDispatcher;
        remotePeers = new ConcurrentLinkedQueue();
    }

    public String getRoomAgentUrl() {
        return roomAgentUrl;
    }

    public void setRoomAgentUrl(String roomAgentUrl) {
        this.roomAgentUrl = roomAgentUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public NBMPeer getLocalPeer() {
        return localPeer;
    }

    public void setLocalPeer(NBMPeer localPeer) {
        this.localPeer = localPeer;
    }

    public ConcurrentLinkedQueue<NBMPeer> getRemotePeers() {
        return remotePeers;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public boolean isInitDispatcher() {
        return initDispatcher;
    }

    public boolean isSocketUrl() {
        return roomUrl.startsWith("ws");
    }

    public synchronized NBMPeer get1tRemotePeer() {
        for (NBMPeer _remotePeer : remotePeers) {
            return _remotePeer;
        }
        return null;
    }

    public boolean hasRemotePeer() {
        int remotePeersSize = remotePeers.size();
        return remotePeersSize > 0 ? true : false;
    }

    public synchronized NBMPeer getPeerById(String id) {

        if (localPeer.getId().equals(id)) {
            return localPeer;
        }
        for (NBMPeer _remotePeer : remotePeers) {
            if (_remotePeer.getId().equals(id)) {
                return _remotePeer;
            }
        }
        return null;
    }

    /**
     * A stream id held by the local peer wins over any remote peer holding the same id.
     */
    public synchronized NBMPeer getPeerByStreamId(String streamId) {
        NBMStream _localStream = localPeer.getStreamById(streamId);
        if (_localStream != null) {
            return localPeer;
        }
        return getRemotePeerByStreamId(streamId);
    }

    public synchronized NBMPeer getRemotePeerByStreamId(String streamId) {
        for (NBMPeer _remotePeer : remotePeers) {
            NBMStream _remoteStream = _remotePeer.getStreamById(streamId);
            if (_remoteStream != null) {
                return _remotePeer;
            }
        }
        return null;
    }

    public synchronized NBMPeer getRemotePeerById(String id) {
        for (NBMPeer _remotePeer : remotePeers) {
            if (_remotePeer.getId().equals(id)) {
                return _remotePeer;
            }
        }
        return null;
    }

    /**
     * Removes the stream from whichever peer getPeerByStreamId finds; an unknown id does nothing.
     */
    public synchronized void removeStreamId(String streamId) {
        NBMPeer _peer = getPeerByStreamId(streamId);
        if (_peer != null) {
            _peer.removeStream(streamId);
        }
    }

    /**
     * Keeps every peer in the room and only empties their stream queues, whereas clear drops the
     * remote peers altogether.
     */
    public void clearAllStreams() {
        localPeer.getStreams().clear();
        for (NBMPeer peer : remotePeers) {
            peer.getStreams().clear();
        }
    }

    public boolean isContainedPeer(String peerId){
        if (localPeer.getId().equals(peerId)) {
            return true;
        }
        for (NBMPeer _remotePeer : remotePeers) {
            if (_remotePeer.getId().equals(peerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null collection throws from addAll; duplicates are not filtered, so the same peer can be
     * queued twice.
     */
    public synchronized void addRemotePeers(Collection<NBMPeer> _remotePeers) {
        remotePeers.addAll(_remotePeers);
    }

    public synchronized void removePeer(NBMPeer kurentoPeer) {
        remotePeers.remove(kurentoPeer);
    }
    public synchronized void addRemotePeer(NBMPeer remotePeer){
        remotePeers.add(remotePeer);
    }

    /**
     * Leaves the local peer in place with no streams and removes all remote peers.
     */
    public synchronized void clear(){
        localPeer.getStreams().clear();
        remotePeers.clear();
    }
}
