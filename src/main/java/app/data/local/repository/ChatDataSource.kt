/*
 * Declares the chat message operations that storage implementations provide: a Flowable list of
 * messages per user, plus Completable writes that insert, update status, upsert, delete and mark
 * messages read.
 */
package app.data.local.repository

import com.tordatix.helium.datamodel.ChatMessage
import io.reactivex.Completable
import io.reactivex.Flowable

interface ChatDataSource {

//region Chat
    fun getChatMessages(userId: String): Flowable<List<ChatMessage>>
    fun insertChatMessage(chat: ChatMessage): Completable
    fun updateChatMessageStatus(id: Long, failedStatus: String): Completable
    fun deleteConversation(userId: String): Completable
    fun upsertChatMessage(messageId: String, recall_message: String, type: String): Completable
    fun deleteChatMessages(messageId: String): Completable
    fun markChatRead(messageId: String): Completable
//endregion
}
