/*
 * Runs the same sequence as networkFetchNearby: clearNearby is awaited, then response.data goes to
 * deleteNearby in one spread call.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.networkSearch(response: FetchPeopleResponse<People.Nearby>) {
    localRepo.clearNearby().await()
    localRepo.deleteNearby(*response.data.toTypedArray()).await()
}
