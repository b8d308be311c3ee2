/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Play services maps); not the
 * real library. An AndroidX Fragment whose view is a stand-in MapView built with the given options;
 * getMapAsync callbacks are passed to that view once it exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMapOptions options = new GoogleMapOptions();
    private MapView mapView;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options != null ? options : new GoogleMapOptions();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext(), options);
        mapView.onCreate(savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) mapView.getMapAsync(callback);
        return mapView;
    }

    /**
     * The library's fragment also forwards onPause, onDestroy and onLowMemory to its map view;
     * this stub forwards only onResume, so the view stays marked resumed after the fragment
     * pauses.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            waiting.add(callback);
        }
    }
}
