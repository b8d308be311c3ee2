/*
 * Implements the location API by sending saved-location reads and writes to the local DAO and
 * sending search and profile-by-location calls to the network API, with no caching between the
 * two.
 */
package app.data.repository.impl

import app.di.module.LocationDao
import app.network.LocationApi
import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class LocationRepositoryImpl(
    private val networkRepo: LocationApi,
    private val localRepo: LocationDao
) : app.di.api.LocationApi {
    /**
     * This is a plain return rather than an Rx type, so the DAO read runs on the caller's thread.
     */
    override fun getSavedLocations(): List<Location> = localRepo.getLocations()

    override fun searchLocations(location: String): Single<List<Location>> =
        networkRepo.getLocations(location)

    /**
     * Streams Me from the network for the given location string; nothing is stored locally.
     */
    override fun getMeWithLocation(location: String): Observable<Me> =
        networkRepo.getMeStream(location)

    override fun deleteLocation(location: Location): Completable =
        localRepo.deleteLocation(location)

    override fun saveLocation(location: Location): Completable =
        localRepo.insertLocation(location)
}
