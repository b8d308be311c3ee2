/*
 * Declares location storage; getLocations returns a list synchronously, unlike the Completable
 * writes.
 */
package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOLocation
import io.reactivex.Completable

abstract class LocationDao {
    abstract fun deleteLocation(location: DTOLocation): Completable

    abstract fun insertLocations(vararg locations: DTOLocation): Completable

    abstract fun getLocations(): List<DTOLocation>
}
