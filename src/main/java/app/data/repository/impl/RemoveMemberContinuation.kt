/*
 * Returns a removed user to the nearby state locally: it updates the user row through
 * updateUserName, then writes the nearby state code to the conversation, nearby and hi tables in
 * that order.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.PeopleInteractiveState
import kotlinx.coroutines.rx2.await

internal suspend fun UserRepositoryImpl.removeMemberContinuation(userId: String) {
    localRepo.updateUserName(userId)
        .await()
    // Each state update swallows its own error, so a failure in one table does not stop the rest.
    peopleLocalRepo.setConversationState(
        userId,
        state = PeopleInteractiveState.NEARBY.code
    ).onErrorComplete()
        .await()
    peopleLocalRepo.setNearbyState(
        userId,
        state = PeopleInteractiveState.NEARBY.code
    ).onErrorComplete()
        .await()
    peopleLocalRepo.setHiState(
        userId,
        state = PeopleInteractiveState.NEARBY.code
    ).onErrorComplete()
        .await()
}
