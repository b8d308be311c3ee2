/*
 * Stand-in for org.webrtc.Camera2Enumerator (WebRTC's Android API; the served package needs its native media
 * engine, which does not load under Robolectric); not the real library.
 * The device has two stand-in cameras, "0" facing back and "1" facing front; their
 * capturers start and stop and switch between the two, but deliver no frames.
 */
package org.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Camera2Enumerator implements CameraEnumerator {
    private static final String BACK = "0";
    private static final String FRONT = "1";

    private final Context context;

    public Camera2Enumerator(Context context) {
        this.context = context;
    }

    public static boolean isSupported(Context context) {
        // Always true here, whereas WebRTC checks each camera's Camera2 hardware level and can
        // answer false on legacy devices.
        return true;
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{BACK, FRONT};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return BACK.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!FRONT.equals(deviceName) && !BACK.equals(deviceName)) {
            throw new IllegalArgumentException("Camera name " + deviceName + " does not match any known camera device.");
        }
        return new StandInCapturer(deviceName, eventsHandler);
    }

    private final class StandInCapturer implements CameraVideoCapturer {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final CameraEventsHandler eventsHandler;
        private String cameraName;
        private CapturerObserver observer;
        private boolean capturing;
        private boolean disposed;

        StandInCapturer(String cameraName, CameraEventsHandler eventsHandler) {
            this.cameraName = cameraName;
            this.eventsHandler = eventsHandler;
        }

        @Override
        public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
            observer = capturerObserver;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (disposed || observer == null) throw new IllegalStateException("capturer is not initialized");
            if (capturing) return;
            capturing = true;
            if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
            // Both events fire at once on the calling thread, whereas WebRTC reports them after
            // the camera opens on its own thread; no frames ever follow.
            observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            if (!capturing) return;
            capturing = false;
            if (observer != null) observer.onCapturerStopped();
            if (eventsHandler != null) eventsHandler.onCameraClosed();
        }

        /**
         * Does nothing here, whereas WebRTC stops capture and starts it again with the new format.
         */
        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
        }

        @Override
        public void dispose() {
            stopCapture();
            disposed = true;
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler) {
            switchCamera(switchEventsHandler, FRONT.equals(cameraName) ? BACK : FRONT);
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler, String name) {
            if (!FRONT.equals(name) && !BACK.equals(name)) {
                if (switchEventsHandler != null) mainHandler.post(() -> switchEventsHandler.onCameraSwitchError("Attempted to switch to unknown camera device " + name));
                return;
            }
            cameraName = name;
            final boolean front = isFrontFacing(name);
            if (switchEventsHandler != null) mainHandler.post(() -> switchEventsHandler.onCameraSwitchDone(front));
        }
    }
}
