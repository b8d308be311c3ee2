package app.di.api

import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me

interface LocationApi {
    fun searchLocations(query: String): j.a.u<List<Location>>
    /**
     * Unlike the other members, returns a plain list directly, not a wrapped result.
     */
    fun getSavedLocations(): List<Location>
    fun getMeWithLocation(id: String): j.a.n<Me>
    fun saveLocation(location: Location): j.a.a
    fun deleteLocation(location: Location): j.a.a
}
