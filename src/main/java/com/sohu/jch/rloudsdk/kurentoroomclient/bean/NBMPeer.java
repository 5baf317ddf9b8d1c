/*
 * Holds one room participant: its id, a thread-safe FIFO queue of the streams it publishes, an
 * optional audio track and RTMP address, and a published flag. Streams are looked up by id through
 * getStreamById, which removeStream and hasStream(String) build on. The "first" accessors return
 * the head of the queue, which is the earliest added stream.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.webrtc.AudioTrack;

public class NBMPeer {
    private String id;
    private ConcurrentLinkedQueue<NBMStream> streams;
    private AudioTrack audioTrack;
    private String rtmpUrl;
    /**
     * Read and written only through the two synchronized methods below, so this flag is guarded by
     * the peer's monitor while the other fields are not.
     */
    private boolean alreadyPublished = false;

    public NBMPeer(String id) {
        this.id = id;
        this.streams = new ConcurrentLinkedQueue<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConcurrentLinkedQueue<NBMStream> getStreams() {
        return streams;
    }

    public synchronized boolean isAlreadyPublished() {
        return alreadyPublished;
    }

    public synchronized void updateAlreadyPublished(boolean alreadyPublished) {
        this.alreadyPublished = alreadyPublished;
    }

    /**
     * Returns the id of the head of the queue, or null when no stream has been added; the loop
     * exits on its first element.
     */
    public String get1tStreamId() {
        for (NBMStream _stream : streams) {
            return _stream.getStreamId();
        }
        return null;
    }

    public NBMStream get1stStream() {
        for (NBMStream _stream : streams) {
            return _stream;
        }
        return null;
    }

    public void setAudioTrack(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    /**
     * Does nothing until setAudioTrack has supplied a track.
     */
    public void enAbleAudio(Boolean signal) {
        if (audioTrack != null) {
            audioTrack.setEnabled(signal);
        }
    }

    public boolean hasStream() {
        int streamSize = streams.size();
        return streamSize > 0 ? true : false;
    }

    public void addStreams(Collection<NBMStream> _streams) {
        if (_streams != null) {
            this.streams.addAll(_streams);
        }
    }

    /**
     * Linear scan that calls equals on each stream's own id, so every queued stream needs a
     * non-null id; returns null when none matches.
     */
    public NBMStream getStreamById(String streamId) {
        for (NBMStream _stream : streams) {
            if (_stream.getStreamId().equals(streamId)) {
                return _stream;
            }
        }
        return null;
    }

    public void addStream(NBMStream stream) {
        this.streams.add(stream);
    }

    public NBMStream removeStream(String streamId) {
        NBMStream _stream = getStreamById(streamId);
        if (_stream != null) {
            // NBMStream does not override equals, so this removes the exact instance found above.
            this.streams.remove(_stream);
        }
        return _stream;
    }

    public boolean hasStream(String streamId) {
        NBMStream _stream = getStreamById(streamId);
        if (_stream != null) {
            return this.streams.contains(_stream);
        }
        return false;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
