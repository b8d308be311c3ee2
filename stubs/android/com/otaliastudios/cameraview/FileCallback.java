/*
 * Stand-in for com.otaliastudios.cameraview.FileCallback (CameraView); not the real library.
 */
package com.otaliastudios.cameraview;

import java.io.File;

import androidx.annotation.Nullable;

public interface FileCallback {
    /** The written file, or null when it could not be written. Called on the main thread. */
    void onFileReady(@Nullable File file);
}
