/*
 * Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK for
 * Android); not the real library. Made by Places.createClient.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request);
}
