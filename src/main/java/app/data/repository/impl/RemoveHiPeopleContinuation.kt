/*
 * Awaits localRepo.deleteConversation for the id, the same call that ends acceptHiPeople.
 */
package app.data.repository.impl

import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.removeHiPeople(personId: String) {
    localRepo.deleteConversation(personId).await()
}
