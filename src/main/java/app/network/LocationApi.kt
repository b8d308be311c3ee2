/*
 * Contract for loading a list of locations for a user id and for an Observable stream of Me that
 * takes an app state string.
 */
package app.network

import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me
import io.reactivex.Observable
import io.reactivex.Single

interface LocationApi {
    fun getLocations(includeUserId: String): Single<List<Location>>

    fun getMeStream(
        appState: String
    ): Observable<Me>
}
