/*
 * Implements PlaceApi with a PlacesApi Retrofit service created on first use. It returns that
 * service's network DTOs directly, without conversion.
 */
package app.datasource.mapper

import app.network.PlaceApi
import app.network.api.PlaceApi as PlacesApi
import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace
import io.reactivex.Single
import retrofit2.Retrofit
import java.net.URLEncoder

class PlaceRemoteImpl(mRetrofit: Retrofit) : PlaceApi {
    private val serviceProvider: Lazy<PlacesApi> = lazy { mRetrofit.create(PlacesApi::class.java) }
    override fun getPlace(latitude: Double, longitude: Double): Single<DTOPlace> {
        return serviceProvider.value.getNearbyPlace(latitude, longitude)
    }

    /**
     * A non-null query is URL-encoded as UTF-8 before sending, so "coffee shop" becomes
     * "coffee+shop". A null query is passed through unencoded.
     */
    override fun searchPlaces(query: String?): Single<DTONearbyPlaceSearchResponse> {
        var query = query
        if (query != null) {
            query = URLEncoder.encode(query, "UTF-8")
        }
        return serviceProvider.value.searchNearbyPlaces(query)
    }
}
