/*
 * Storage contract for locations: inserts and deletes return Completable, while getLocations
 * returns a plain list.
 */
package app.di.module

import com.tordatix.helium.datamodel.Location
import io.reactivex.Completable

interface LocationDao {
    fun insertLocation(location: Location): Completable

    fun getLocations(): List<Location>

    fun deleteLocation(location: Location): Completable
}
