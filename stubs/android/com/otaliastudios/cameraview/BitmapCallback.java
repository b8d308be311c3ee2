/*
 * Stand-in for com.otaliastudios.cameraview.BitmapCallback (CameraView); not the real library.
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapCallback {
    /** The decoded bitmap, or null when it could not be decoded. Called on the main thread. */
    void onBitmapReady(@Nullable Bitmap bitmap);
}
