/*
 * Adapts a Retrofit-generated LocationApi to the LocationDataSource contract: each call goes
 * straight to the service, and the reactive result is mapped from network DTOs to the domain
 * Location and Me types.
 */
package app.datasource.mapper

import app.network.LocationApi as LocationDataSource
import app.network.api.LocationApi
import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datasource.network.retrofit.dto.DTOLocationId
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Retrofit

class LocationRemoteSource(retrofit: Retrofit) : LocationDataSource {
    /**
     * The service is built on first access, so constructing this class does not create the
     * Retrofit proxy.
     */
    private val service by lazy { retrofit.create(LocationApi::class.java) }
    override fun getLocations(location: String): Single<List<Location>> {
        return service.searchLocations(location)
            .map { locations ->
                locations.map { loc ->
                    loc.transfer()
                }
            }
    }

    override fun getMeStream(locationId: String): Observable<Me> {
        return service.updateTravelLocation(DTOLocationId(locationId))
            .map { me -> me.transform() }
    }
}
