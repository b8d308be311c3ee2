/*
 * Stand-in for org.webrtc.DefaultVideoDecoderFactory (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 */
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    private final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        // Kept but never read, whereas WebRTC builds hardware decoders on this context.
        this.eglContext = eglContext;
    }
}
