/*
 * Stand-in for com.otaliastudios.cameraview.PictureResult (CameraView); not the real library.
 * A JPEG taken by the stand-in CameraView.
 */
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;

import java.io.File;

public class PictureResult {
    private final byte[] data;
    private final Size size;
    private final boolean snapshot;

    PictureResult(byte[] data, Size size, boolean snapshot) {
        this.data = data;
        this.size = size;
        this.snapshot = snapshot;
    }

    /** The JPEG bytes. */
    @NonNull
    public byte[] getData() {
        return data;
    }

    public boolean isSnapshot() {
        return snapshot;
    }

    /** Degrees the picture must be turned to be upright: the stand-in's are upright. */
    public int getRotation() {
        return 0;
    }

    @NonNull
    public Size getSize() {
        return size;
    }

    public void toBitmap(@NonNull BitmapCallback callback) {
        CameraUtils.decodeBitmap(data, callback);
    }

    public void toFile(@NonNull File file, @NonNull FileCallback callback) {
        CameraUtils.writeToFile(data, file, callback);
    }
}
