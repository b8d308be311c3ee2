/*
 * Contract for place lookups by coordinates or by text query. It returns network DTOs rather than
 * domain models.
 */
package app.network

import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace
import io.reactivex.Single

interface PlaceApi {
    fun getPlace(latitude: Double, longitude: Double): Single<DTOPlace>

    fun searchPlaces(query: String?): Single<DTONearbyPlaceSearchResponse>
}
