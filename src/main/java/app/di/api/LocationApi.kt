/*
 * Declares location search, saved-location storage and a Me stream for a location id, using RxJava
 * Single, Observable and Completable.
 */
package app.di.api

import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface LocationApi {
    fun searchLocations(query: String): Single<List<Location>>
    /**
     * Unlike the other members, this returns a plain List directly rather than through an Rx type.
     */
    fun getSavedLocations(): List<Location>
    fun getMeWithLocation(id: String): Observable<Me>
    fun saveLocation(location: Location): Completable
    fun deleteLocation(location: Location): Completable
}
