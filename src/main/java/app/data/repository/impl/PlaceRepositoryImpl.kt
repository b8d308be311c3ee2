/*
 * Maps place lookups from the network API into Place models by calling transform on each response
 * item; nothing is stored locally.
 */
package app.data.repository.impl

import app.network.PlaceApi
import com.tordatix.helium.datamodel.Place
import io.reactivex.Single

internal class PlaceRepositoryImpl(private val networkRepo: PlaceApi) : app.di.api.PlaceApi {
    /**
     * Longitude comes before latitude, in the same order as the network call.
     */
    override fun getPlaceByCoordinates(longitude: Double, latitude: Double): Single<Place> =
        networkRepo.getPlace(longitude, latitude).map { it.transform() }

    /**
     * Unwraps the response's results list and transforms each entry; a null keyword is passed
     * through unchanged.
     */
    override fun searchPlaces(keyword: String?): Single<List<Place>> =
        networkRepo.searchPlaces(keyword).map { results ->
            results.results.map { plc -> plc.transform() }
        }
}
