package app.network

import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Me
import j.a.n_2
import j.a.u

interface LocationApi {
    fun getLocations(includeUserId: String?): u<List<Location>>

    /**
     * Returns n_2 rather than the u used by every other call.
     */
    fun getMeStream(
        appState: String?
    ): n_2<Me>
}
