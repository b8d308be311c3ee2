/*
 * Stand-in for org.webrtc.DataChannel (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 * The stand-in peer connection opens none; the type is here for PeerConnection.Observer.
 */
package org.webrtc;

public class DataChannel {
    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private State state = State.CONNECTING;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    public void close() {
        // Closes at once, whereas WebRTC closes asynchronously and reports state changes through
        // the channel's observer.
        state = State.CLOSED;
    }

    public void dispose() {
        state = State.CLOSED;
    }
}
