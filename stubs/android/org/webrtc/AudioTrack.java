/*
 * Stand-in for org.webrtc.AudioTrack (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume = 1.0;

    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }

    /** Volume from 0 to 10. */
    public void setVolume(double volume) {
        // Only stored and never read, so it changes nothing, whereas WebRTC passes it to the
        // native track.
        this.volume = volume;
    }
}
