/*
 * Declares place lookup: a nullable text search, or one place at given coordinates.
 */
package app.di.api

import com.tordatix.helium.datamodel.Place
import io.reactivex.Single

interface PlaceApi {
    fun searchPlaces(query: String?): Single<List<Place>>
    fun getPlaceByCoordinates(latitude: Double, longitude: Double): Single<Place>
}
