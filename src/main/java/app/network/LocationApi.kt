package app.network

import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me
import io.reactivex.Observable
import io.reactivex.Single

interface LocationApi {
    fun getLocations(includeUserId: String): Single<List<Location>>

    /**
     * Returns Observable rather than the Single used by every other call.
     */
    fun getMeStream(
        appState: String
    ): Observable<Me>
}
