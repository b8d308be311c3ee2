/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps), the map
 * renderer; not the real library. Draws no tiles: it keeps the camera, the markers, the map type
 * and the UI settings, records every marker and camera move, and calls the camera listeners after
 * a move (on the main thread, as the real map does). A long click on the map view reports the
 * camera target; a snapshot is the view drawn into a bitmap.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<CameraPosition> cameraMoves = new ArrayList<>();
    private CameraPosition cameraPosition;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private float minZoom = 2.0f;
    private float maxZoom = 21.0f;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(View view, CameraPosition initialCamera) {
        this.view = view;
        CameraPosition start = initialCamera != null ? initialCamera : new CameraPosition(new LatLng(0.0d, 0.0d), minZoom, 0.0f, 0.0f);
        this.cameraPosition = clampZoom(start);
    }

    private CameraPosition clampZoom(CameraPosition position) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        return zoom == position.zoom ? position : new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * There is no main-thread check; the Play services map throws IllegalStateException when
     * called off the main thread. The real map also calls onCameraMove, which this stub never
     * does.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = clampZoom(update.applyTo(cameraPosition));
        cameraMoves.add(cameraPosition);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraMoveStartedListener != null) {
                    cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                }
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Only stores the flag; the Play services map throws SecurityException when location
     * permission has not been granted, and draws a location dot, which this stub never does.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        if (maxZoom < minZoom) maxZoom = minZoom;
        cameraPosition = clampZoom(cameraPosition);
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
        if (minZoom > maxZoom) minZoom = maxZoom;
        cameraPosition = clampZoom(cameraPosition);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /**
     * The real map passes the geographic point under the finger; here any long click on the view
     * reports the camera target, wherever it was touched.
     */
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        if (listener == null) {
            view.setOnLongClickListener(null);
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onMapLongClick(cameraPosition.target);
                return true;
            }
        });
    }

    public void snapshot(final SnapshotReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    /** Stand-in only, for tests: the markers added so far, oldest first. */
    public List<Marker> markersForTest() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Stand-in only, for tests: the camera position after each moveCamera, oldest first. */
    public List<CameraPosition> cameraMovesForTest() {
        return Collections.unmodifiableList(new ArrayList<>(cameraMoves));
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
