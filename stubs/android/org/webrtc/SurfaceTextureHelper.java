/*
 * Stand-in for org.webrtc.SurfaceTextureHelper (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 * No GL here: a named handle that the stand-in capturer is initialized with.
 */
package org.webrtc;

public class SurfaceTextureHelper {
    private final String threadName;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(final String threadName, final EglBase.Context sharedContext) {
        // Ignores sharedContext and starts no thread, unlike the library.
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
        disposed = true;
    }
}
