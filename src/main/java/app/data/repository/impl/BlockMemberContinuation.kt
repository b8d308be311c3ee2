/*
 * Marks a user as blocked locally: it removes the user row, then writes the blocked state code to
 * the conversation, nearby and hi tables one after another.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.PeopleInteractiveState
import kotlinx.coroutines.rx2.await

internal suspend fun UserRepositoryImpl.blockMemberContinuation(userId: String) {
    localRepo.removeUser(userId).await()
    // onErrorComplete swallows a failed state update, so the later updates still run; a failure in
    // removeUser still throws.
    peopleLocalRepo.setConversationState(userId, PeopleInteractiveState.BLOCKED.code)
        .onErrorComplete()
        .await()
    peopleLocalRepo.setNearbyState(userId, PeopleInteractiveState.BLOCKED.code)
        .onErrorComplete()
        .await()
    peopleLocalRepo.setHiState(userId, PeopleInteractiveState.BLOCKED.code)
        .onErrorComplete()
        .await()
}
