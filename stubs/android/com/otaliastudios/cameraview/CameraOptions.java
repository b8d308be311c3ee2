/*
 * Stand-in for com.otaliastudios.cameraview.CameraOptions (CameraView); not the real library.
 * What the stand-in camera offers: fixed pictures, no zoom, focus or exposure control.
 */
package com.otaliastudios.cameraview;

public class CameraOptions {
    CameraOptions() {
    }

    public boolean isZoomSupported() {
        // These are always false in this stub, whereas the real CameraOptions reports what the
        // opened camera supports.
        return false;
    }

    public boolean isAutoFocusSupported() {
        return false;
    }

    public boolean isExposureCorrectionSupported() {
        return false;
    }
}
