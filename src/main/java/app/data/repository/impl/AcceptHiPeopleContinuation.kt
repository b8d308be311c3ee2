package app.data.repository.impl

import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.acceptHiPeople(personId: String) {
    // Move the accepted hi into the stored conversations, then drop it from the stored his
    b.k.a.f.a.R(localRepo.getHi(personId)).await().value?.let {

        // Timestamped now and stored as CONVERSATION_READ_INITIATE; when no hi is stored, nothing
        // is inserted.
        localRepo.insertConversations(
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
    // Runs after the insert completes, and also when no hi was found.
    localRepo.deleteHi(personId).await()
}
