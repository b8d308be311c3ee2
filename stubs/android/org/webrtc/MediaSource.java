/*
 * Stand-in for org.webrtc.MediaSource (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    /**
     * Starts LIVE and changes only on dispose, whereas WebRTC reads the state from the native
     * source.
     */
    private State state = State.LIVE;

    MediaSource() {
    }

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
