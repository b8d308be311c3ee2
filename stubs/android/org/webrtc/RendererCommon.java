/*
 * Stand-in for org.webrtc.RendererCommon (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

/**
 * Only two types here; the library also has layout helpers.
 */
public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    private RendererCommon() {
    }
}
