/*
 * Declares chat message storage as abstract methods: reads return a Flowable list per user, while
 * inserts, status changes and deletions return Completables that run when subscribed.
 */
package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOChatMessage
import io.reactivex.Completable
import io.reactivex.Flowable

abstract class ChatMessageDao {
    abstract fun getChatMessages(userId: String): Flowable<List<DTOChatMessage>>

    abstract fun insertChatMessage(chatMessage: DTOChatMessage): Completable

    abstract fun updateChatMessageStatus(id: Long, status: String): Completable

    abstract fun upsertChatMessage(id: String, userId: String, status: String): Completable

    abstract fun deleteChatMessages(userId: String): Completable

    abstract fun deleteConversation(userId: String): Completable

    abstract fun markChatRead(userId: String): Completable
}
