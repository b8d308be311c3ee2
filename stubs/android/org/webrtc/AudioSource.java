/*
 * Stand-in for org.webrtc.AudioSource (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

public class AudioSource extends MediaSource {
    private final MediaConstraints constraints;

    /**
     * Built from constraints rather than from a native handle as in WebRTC; the constraints are
     * kept but never read.
     */
    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
