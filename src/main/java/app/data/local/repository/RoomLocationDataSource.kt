/*
 * Implements LocationDao on Room by forwarding each call to the database's location DAO and
 * converting Location values to and from DTOLocation.
 */
package app.data.local.repository

import app.di.module.LocationDao
import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datasource.local.room.AppDatabase
import com.tordatix.helium.datasource.local.room.dto.DTOLocation
import com.tordatix.helium.datasource.local.room.dto.transform
import io.reactivex.Completable

class RoomLocationDataSource(
    database: AppDatabase
): LocationDao {
    private val locationDao = database.locationDao()

//region Locations
    override fun insertLocation(location: Location): Completable =
        locationDao.insertLocations(location.transform())
    /**
     * Unlike the other two methods this is synchronous: the query runs on the calling thread, and
     * its rows are converted before returning.
     */
    override fun getLocations(): List<Location> =
        locationDao.getLocations().map(DTOLocation::transform)
    override fun deleteLocation(location: Location): Completable =
        locationDao.deleteLocation(location.transform())
//endregion
}
