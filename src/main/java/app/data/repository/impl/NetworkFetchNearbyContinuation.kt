/*
 * Awaits clearNearby, then passes response.data to deleteNearby in one spread call. Only the data
 * list of the response is used.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.networkFetchNearby(response: FetchPeopleResponse<People.Nearby>) {
    localRepo.clearNearby().await()
    localRepo.deleteNearby(*response.data.toTypedArray()).await()
}
