/*
 * Stand-in for com.otaliastudios.cameraview.CameraUtils (CameraView); not the real library.
 * writeToFile writes the bytes, then calls back on the main thread with the file, or null when
 * writing failed; decodeBitmap decodes and calls back the same way.
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraUtils {
    private static final String TAG = CameraUtils.class.getSimpleName();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CameraUtils() {
    }

    @Nullable
    public static File writeToFile(@NonNull byte[] data, @NonNull File file) {
        if (file.exists() && !file.delete()) return null;
        try (OutputStream stream = new FileOutputStream(file)) {
            stream.write(data);
            stream.flush();
            return file;
        } catch (IOException e) {
            Log.e(TAG, "writeToFile: could not write file", e);
            return null;
        }
    }

    public static void writeToFile(@NonNull byte[] data, @NonNull File file, @NonNull FileCallback callback) {
        // The file is written on the calling thread before the callback is posted, while the real
        // CameraUtils writes in the background.
        final File result = writeToFile(data, file);
        MAIN.post(() -> callback.onFileReady(result));
    }

    @Nullable
    public static Bitmap decodeBitmap(@NonNull byte[] source) {
        // The bytes are decoded as they are; the real CameraUtils also rotates the bitmap by the
        // JPEG's EXIF orientation.
        return BitmapFactory.decodeByteArray(source, 0, source.length);
    }

    public static void decodeBitmap(@NonNull byte[] source, @NonNull BitmapCallback callback) {
        final Bitmap bitmap = decodeBitmap(source);
        MAIN.post(() -> callback.onBitmapReady(bitmap));
    }
}
