/*
 * Stand-in for com.otaliastudios.cameraview.CameraListener (CameraView); not the real library.
 * Every callback is delivered on the main thread; the defaults do nothing.
 */
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

public abstract class CameraListener {
    public void onCameraOpened(@NonNull CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(@NonNull CameraException exception) {
    }

    public void onPictureShutter(boolean didPlaySound) {
    }

    public void onPictureTaken(@NonNull PictureResult result) {
    }

    public void onOrientationChanged(int orientation) {
    }
}
