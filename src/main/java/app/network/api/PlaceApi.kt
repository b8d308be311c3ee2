/*
 * Looks up places near the user through the server's endpoints under /google.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceApi {

    /**
     * Longitude comes first and is sent as long, followed by latitude as lat; swapped arguments
     * still compile because both are Double.
     */
    @GET("/google/nearbyplace")
    fun getNearbyPlace(@Query("long") logitude: Double, @Query("lat") latitude: Double): Single<DTOPlace>

    @GET("/google/nearbysearch")
    fun searchNearbyPlaces(@Query("keyword") searchText: String?): Single<DTONearbyPlaceSearchResponse>
}
