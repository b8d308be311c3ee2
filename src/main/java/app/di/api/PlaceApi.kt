package app.di.api

import com.tordatix.helium.datamodel.Place

/**
 * Places are found by text query or by latitude and longitude.
 */
interface PlaceApi {
    fun searchPlaces(query: String): j.a.u<List<Place>>
    fun getPlaceByCoordinates(latitude: Double, longitude: Double): j.a.u<Place>
}
