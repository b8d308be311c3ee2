/*
 * Stand-in for org.webrtc.MediaStream (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<VideoTrack> preservedVideoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean addTrack(AudioTrack track) {
        if (audioTracks.contains(track)) return false;
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        if (videoTracks.contains(track)) return false;
        return videoTracks.add(track);
    }

    public boolean addPreservedTrack(VideoTrack track) {
        if (preservedVideoTracks.contains(track)) return false;
        return preservedVideoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track) | preservedVideoTracks.remove(track);
    }

    /**
     * Unlike WebRTC, whose MediaStream throws IllegalStateException on any call after dispose,
     * this stub stays usable: getId still returns the id and tracks can be added again.
     */
    public void dispose() {
        for (AudioTrack track : new ArrayList<>(audioTracks)) track.dispose();
        for (VideoTrack track : new ArrayList<>(videoTracks)) track.dispose();
        audioTracks.clear();
        videoTracks.clear();
        preservedVideoTracks.clear();
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
