package app.datasource.mapper

import app.network.PlaceApi
import app.network.remote.api.PlacesApi
import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace
import j.a.u
import r.n_2
import java.net.URLEncoder

class PlaceRemoteImpl(mRetrofit: n_2) : PlaceApi {
    private val serviceProvider: Lazy<PlacesApi> = lazy { mRetrofit.b(PlacesApi::class.java) }
    override fun getPlace(latitude: Double, longitude: Double): u<DTOPlace> {
        // The coordinates are passed unchanged and the DTO is returned unmapped.
        return serviceProvider.value.getNearbyPlace(latitude, longitude)
    }

    override fun searchPlaces(query: String?): u<DTONearbyPlaceSearchResponse> {
        var query = query
        if (query != null) {
            // Percent-encoded as UTF-8 here. URLEncoder turns spaces into plus signs. A null query
            // skips encoding.
            query = URLEncoder.encode(query, "UTF-8")
        }
        return serviceProvider.value.searchNearbyPlaces(query)
    }
}
