// Stand-in for the WebRTC Android library's org.webrtc.MediaStream (a labelled set of tracks).
package org.webrtc;

import java.util.LinkedList;

/**
 * Built from a label rather than the library's native stream handle; tracks live in plain Java
 * lists.
 */
public class MediaStream {
    public final LinkedList<AudioTrack> audioTracks = new LinkedList<>();
    public final LinkedList<VideoTrack> videoTracks = new LinkedList<>();
    private final String label;

    public MediaStream(String label) {
        this.label = label;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }

    public String label() {
        return label;
    }

    public void dispose() {
        for (AudioTrack t : audioTracks) t.dispose();
        for (VideoTrack t : videoTracks) t.dispose();
        audioTracks.clear();
        videoTracks.clear();
    }

    @Override
    public String toString() {
        return "[" + label + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
