/*
 * Stand-in for org.webrtc.VideoEncoderFactory (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

/**
 * Declares no methods, unlike WebRTC's interface, which declares createEncoder and
 * getSupportedCodecs.
 */
public interface VideoEncoderFactory {
}
