/*
 * Awaits localRepo.deleteNearby for the given person; an Rx error is rethrown from await.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.getRandomPerson(nearby: People.Nearby) {
    localRepo.deleteNearby(nearby).await()
}
