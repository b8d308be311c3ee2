/*
 * Awaits clearConversations first, then passes the whole list to deleteConversations in one spread
 * call. An empty list passes no arguments to that call.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.networkFetchConversations(conversations: List<People.Conversation>) {
    localRepo.clearConversations().await()
    localRepo.deleteConversations(*conversations.toTypedArray()).await()
}
