/*
 * Stand-in for com.google.android.libraries.places.api.net.FetchPlaceRequest (Google Places SDK
 * for Android); not the real library.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = placeFields;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        if (placeId == null || placeId.isEmpty()) throw new IllegalArgumentException("Place ID must not be null or empty.");
        return new FetchPlaceRequest(placeId, Collections.unmodifiableList(new ArrayList<>(placeFields)));
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }
}
