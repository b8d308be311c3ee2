/*
 * Looks up a stored hi by person id and, if one exists, passes a Conversation built from it to
 * localRepo, then always calls deleteConversation for that id. Each Rx call is awaited in turn.
 */
package app.data.repository.impl

import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.reactive.awaitFirst

internal suspend fun PeopleRepositoryImpl.acceptHiPeople(personId: String) {
    // Move the accepted hi into the stored conversations, then drop it from the stored his
    localRepo.getHi(personId).toResult().awaitFirst().value?.let {

        // The copied fields keep the hi's values; only the timestamp (the current time) and the
        // CONVERSATION_READ_INITIATE state code are set here.
        localRepo.deleteConversations(
            People.Conversation(it.id,
                it.name,
                it.occupation,
                it.photos,
                it.primaryPhotoId,
                it.chatPhotoId,
                System.currentTimeMillis(),
                it.newActivity,
                PeopleInteractiveState.CONVERSATION_READ_INITIATE.code,
                it.age, false,
                it.distance,
                it.justJoined,
                it.mytags)
        )
            .await()
    }
    // This runs even when getHi yielded no value.
    localRepo.deleteConversation(personId).await()
}
