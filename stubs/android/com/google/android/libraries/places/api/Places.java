/*
 * Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK for Android); not
 * the real library. initialize records the API key; createClient needs it first and returns a
 * client that works offline: a place fetch answers with the fields it can fill from the request
 * (the id; no photos are known here), and a photo fetch fails, since photos live on Google's
 * servers.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPhotoRequest;
import com.google.android.libraries.places.api.net.FetchPhotoResponse;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Application context must not be null.");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new OfflinePlacesClient();
    }

    private static final class OfflinePlacesClient implements PlacesClient {
        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Place.Builder place = Place.builder();
            // Unlike the library, which asks Google's servers for every requested field, this
            // fills only ID; a request for ID and PHOTO_METADATAS gives a Place whose getId() is
            // the requested id and whose getPhotoMetadatas() is null.
            if (request.getPlaceFields().contains(Place.Field.ID)) place.setId(request.getPlaceId());
            return Tasks.forResult(FetchPlaceResponse.newInstance(place.build()));
        }

        @Override
        public Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                    "Place photos are served by Google's servers, which are not reachable here")));
        }
    }
}
