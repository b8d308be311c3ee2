/*
 * Stand-in for org.webrtc.EglBase (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 * No GL here: the contexts are plain handles that the other stand-ins pass around.
 */
package org.webrtc;

public interface EglBase {
    interface Context {
        long getNativeEglContext();
    }

    static EglBase create() {
        return new EglBase() {
            // Every context reports 0 as its native handle, since no EGL context exists behind it.
            private final Context context = () -> 0L;
            private boolean hasSurface;

            @Override
            public void createDummyPbufferSurface() {
                hasSurface = true;
            }

            @Override
            public void releaseSurface() {
                hasSurface = false;
            }

            @Override
            public boolean hasSurface() {
                return hasSurface;
            }

            @Override
            public void release() {
                hasSurface = false;
            }

            @Override
            public Context getEglBaseContext() {
                return context;
            }
        };
    }

    static EglBase create(Context sharedContext) {
        // The shared context is ignored, whereas WebRTC makes the new context share resources with
        // it.
        return create();
    }

    void createDummyPbufferSurface();

    void releaseSurface();

    boolean hasSurface();

    void release();

    Context getEglBaseContext();
}
