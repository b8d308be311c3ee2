/*
 * Runs one User through four repository steps in a fixed order: deleteUsers, a conversation step,
 * a nearby step and a hi step. Each step runs on Dispatchers.IO and waits for its Rx result before
 * the next one starts. The conversation step acts only for conversation states. The nearby and hi
 * steps first make a state call (unblockPerson or reportPerson). Only if that call throws do they
 * build a People.Nearby or People.Hi entry, or call removeHiPeople. An exception that escapes a
 * step ends the run in invoke, so the later steps are skipped.
 */
package app.socket

import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class SaveUserCoroutine(
    private val manager: SocketManager,
    private val user: User
) {

    /**
     * Errors are printed and not rethrown, so a caller's invoke returns normally even when a step
     * failed.
     */
    suspend operator fun invoke() {
        try {
            // Each withContext suspends until its block finishes, so the four steps run one after
            // another, never in parallel.
            withContext(Dispatchers.IO) {
                saveUserCache()
            }
            withContext(Dispatchers.IO) {
                saveConversation()
            }
            withContext(Dispatchers.IO) {
                saveNearby()
            }
            withContext(Dispatchers.IO) {
                saveHi()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun saveUserCache() {
        // await suspends until the deleteUsers source finishes and rethrows its error, which skips
        // all three later steps.
        return manager.userRepository.deleteUsers(user).await()
    }

    private suspend fun saveConversation() {
        // Any other state, including null, makes this step do nothing.
        if (user.interactionState in listOf(
                PeopleInteractiveState.CONVERSATION_UNREAD.code,
                PeopleInteractiveState.CONVERSATION_READ_REPLY.code,
                PeopleInteractiveState.CONVERSATION_READ_INITIATE.code
            )
        ) {

            // "== true" treats a null flag as false. find takes the first match, so with two
            // primary photos the earlier one wins, and with none the id is null.
            val primaryPhoto = user.photos.find { it.primary == true }?.photo
            val chatPhoto = user.photos.find { it.chat == true }?.photo
            // This is null when either link or reverseLink is missing.
            val newActivity = user.link?.reverseLink?.newActivity

            manager.peopleRepository.deleteConversations(
                People.Conversation(
                    id = user.id,
                    name = user.name,
                    occupation = user.occupation,
                    photos = user.photos,
                    primaryPhotoId = primaryPhoto,
                    chatPhotoId = chatPhoto,
                    ranking = user.ranking,
                    newActivity = newActivity,
                    interactionState = user.interactionState,
                    age = user.age,
                    distance = user.distance,
                    mytags = user.mytags
                )
            ).await()
        }
    }

    /**
     * Example: with HI_READ and a failing unblockPerson, this step passes a People.Nearby to
     * deleteNearby. saveHi may then also pass a People.Hi, so one user can reach both calls.
     */
    private suspend fun saveNearby() {
        try {
            // A failed update reaches the catch. The catch also runs when the call throws before
            // returning, for example from the !! on a null interactionState, which matches none of
            // the listed codes.
            manager.peopleRepository.unblockPerson(user.id, user.interactionState!!)
                .await()
        } catch (e: Throwable) {
            // The state update failed: store the person in the nearby list when the state fits
            if (user.interactionState in listOf(
                    PeopleInteractiveState.NEARBY.code,
                    PeopleInteractiveState.HI_READ.code,
                    PeopleInteractiveState.HI_UNREAD.code
                )
            ) {
                val primaryPhoto = user.photos.find { it.primary == true }?.photo
                val chatPhoto = user.photos.find { it.chat == true }?.photo
                val newActivity = user.link?.reverseLink?.newActivity

                // An error from deleteNearby is not caught here; it escapes to invoke and skips
                // saveHi.
                manager.peopleRepository.deleteNearby(
                    People.Nearby(
                        id = user.id,
                        name = user.name,
                        occupation = user.occupation,
                        photos = user.photos,
                        primaryPhotoId = primaryPhoto,
                        chatPhotoId = chatPhoto,
                        ranking = user.ranking,
                        newActivity = newActivity,
                        interactionState = user.interactionState,
                        age = user.age,
                        distance = user.distance,
                        mytags = user.mytags
                    )
                ).await()
            }
        }
    }

    private suspend fun saveHi() {
        try {
            // Without onErrorComplete, a failed hi-state update (reportPerson) reaches the catch.
            // A null interactionState also throws here and, matching neither hi code, takes the
            // removeHiPeople branch.
            manager.peopleRepository.reportPerson(user.id, user.interactionState!!).await()
        } catch (e: Throwable) {
            // The state update failed: store the person as a hi, or drop them from the hi list
            if (user.interactionState in listOf(
                    PeopleInteractiveState.HI_READ.code,
                    PeopleInteractiveState.HI_UNREAD.code
                )
            ) {

                val primaryPhoto = user.photos.find { it.primary == true }?.photo
                val chatPhoto = user.photos.find { it.chat == true }?.photo
                val newActivity = user.link?.reverseLink?.newActivity

                // Unlike the else branch, an error from deleteHis is not swallowed and reaches the
                // catch in invoke.
                manager.peopleRepository.deleteHis(
                    People.Hi(
                        id = user.id,
                        name = user.name,
                        occupation = user.occupation,
                        photos = user.photos,
                        primaryPhotoId = primaryPhoto,
                        chatPhotoId = chatPhoto,
                        ranking = user.ranking,
                        newActivity = newActivity,
                        interactionState = user.interactionState,
                        age = user.age,
                        distance = user.distance,
                        mytags = user.mytags
                    )
                ).await()
            } else {
                // onErrorComplete turns a removeHiPeople failure into normal completion, so this
                // branch does not fail on that call's error.
                manager.peopleRepository.removeHiPeople(user.id, manager.lifecycleScope)
                    .onErrorComplete().await()
            }
        }
    }
}
