package app.network

import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace
import j.a.u

interface PlaceApi {
    fun getPlace(latitude: Double, longitude: Double): u<DTOPlace>

    /**
     * The implementation URL-encodes a non-null query. A null query passes through unchanged.
     */
    fun searchPlaces(query: String?): u<DTONearbyPlaceSearchResponse>
}
