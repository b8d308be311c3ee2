/*
 * Stand-in for org.webrtc.VideoFrame (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();

        void retain();

        void release();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    /**
     * Accepts a null buffer or any rotation, unlike WebRTC, which throws IllegalArgumentException
     * for either.
     */
    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public void retain() {
        buffer.retain();
    }

    public void release() {
        buffer.release();
    }
}
