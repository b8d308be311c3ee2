/*
 * Stand-in for com.otaliastudios.cameraview.CameraView (CameraView 2.x; the served package needs
 * a device camera and a GL preview, which Robolectric has not); not the real library. A plain
 * View: open() needs the CAMERA permission (asked through the activity when missing, as the
 * original does) and reports onCameraOpened; takePicture()/takePictureSnapshot() on an open
 * camera deliver a small generated JPEG (a 320x240 gradient) to the listeners' onPictureTaken;
 * close()/destroy() report onCameraClosed. With setLifecycleOwner it opens on resume, closes on
 * pause and is destroyed with the owner. All callbacks come on the main thread.
 */
package com.otaliastudios.cameraview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {
    private static final String TAG = CameraView.class.getSimpleName();
    static final int PERMISSION_REQUEST_CODE = 16;
    private static final int PICTURE_WIDTH = 320;
    private static final int PICTURE_HEIGHT = 240;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private Lifecycle lifecycle;
    private boolean opened;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) open();
        else if (event == Lifecycle.Event.ON_PAUSE) close();
        else if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycle != null) lifecycle.removeObserver(lifecycleObserver);
        lifecycle = owner == null ? null : owner.getLifecycle();
        if (lifecycle != null) lifecycle.addObserver(lifecycleObserver);
    }

    public void addCameraListener(@NonNull CameraListener listener) {
        listeners.add(listener);
    }

    public void removeCameraListener(@NonNull CameraListener listener) {
        listeners.remove(listener);
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        if (opened || !checkPermissions()) return;
        opened = true;
        final CameraOptions options = new CameraOptions();
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) listener.onCameraOpened(options);
        });
    }

    /** True when CAMERA is granted; otherwise asks for it through the activity and says false. */
    protected boolean checkPermissions() {
        Context context = getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
        return false;
    }

    public void close() {
        if (!opened) return;
        opened = false;
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) listener.onCameraClosed();
        });
    }

    public void destroy() {
        close();
        clearCameraListeners();
        setLifecycleOwner(null);
    }

    public void takePicture() {
        capture(false);
    }

    public void takePictureSnapshot() {
        capture(true);
    }

    private void capture(final boolean snapshot) {
        if (!opened) {
            Log.w(TAG, "takePicture: the camera is not open, ignoring.");
            return;
        }
        final byte[] jpeg = generatePicture();
        final PictureResult result = new PictureResult(jpeg, new Size(PICTURE_WIDTH, PICTURE_HEIGHT), snapshot);
        mainHandler.post(() -> {
            // This is always false here, while the real CameraView says whether a shutter sound
            // was played.
            for (CameraListener listener : listeners) listener.onPictureShutter(false);
            for (CameraListener listener : listeners) listener.onPictureTaken(result);
        });
    }

    private static byte[] generatePicture() {
        int[] pixels = new int[PICTURE_WIDTH * PICTURE_HEIGHT];
        for (int y = 0; y < PICTURE_HEIGHT; y++) {
            for (int x = 0; x < PICTURE_WIDTH; x++) {
                pixels[y * PICTURE_WIDTH + x] = Color.rgb(
                        x * 255 / PICTURE_WIDTH, y * 255 / PICTURE_HEIGHT, 160);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, PICTURE_WIDTH, 0, 0, PICTURE_WIDTH, PICTURE_HEIGHT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
