/*
 * A suspend extension on UserRepositoryImpl. It first awaits deletion of the user's row from
 * localRepo, then sets the same state code in three peopleLocalRepo lists one after another, each
 * awaited before the next begins.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.PeopleInteractiveState
import kotlinx.coroutines.rx2.await

internal suspend fun UserRepositoryImpl.unblockMemberCoroutine(userId: String) {
    // If this update fails, the function throws before any people state is changed.
    localRepo.deleteUserById(userId).await()
    // Every list goes back to CONVERSATION_READ_INITIATE. Each onErrorComplete lets one list's
    // failure pass without skipping the others.
    peopleLocalRepo.setConversationState(userId, PeopleInteractiveState.CONVERSATION_READ_INITIATE.code)
        .onErrorComplete()
        .await()
    // Starts only after the conversation update has finished or had its error dropped.
    peopleLocalRepo.setNearbyState(userId, PeopleInteractiveState.CONVERSATION_READ_INITIATE.code)
        .onErrorComplete()
        .await()
    peopleLocalRepo.setHiState(userId, PeopleInteractiveState.CONVERSATION_READ_INITIATE.code)
        .onErrorComplete()
        .await()
}
