/*
 * Stand-in for org.webrtc.VideoSink (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
