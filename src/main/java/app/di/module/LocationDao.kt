package app.di.module

import com.tordatix.helium.datamodel.Location
import j.a.a

/**
 * DataSourceModule binds this to one RoomLocationDataSource over the shared AppDatabase.
 */
interface LocationDao {
    fun insertLocation(location: Location): a

    fun getLocations(): List<Location>

    fun deleteLocation(location: Location): a
}
