/*
 * Implements ChatDataSource on Room by delegating every call to the database's chat message DAO
 * and converting between ChatMessage and its DTO with transform. Reads convert each emitted DTO
 * list into domain messages. Writes return the DAO's Completable unchanged, so their timing and
 * errors come from the DAO.
 */
package app.data.local.repository

import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datasource.local.room.AppDatabase
import com.tordatix.helium.datasource.local.room.dto.transform
import io.reactivex.Completable
import io.reactivex.Flowable

class RoomChatDataSource(
    database: AppDatabase
) : ChatDataSource {
    /**
     * Obtained once at construction and shared by all methods.
     */
    private val roomDao = database.chatMessageDao()

//region Chat
    override fun getChatMessages(userId: String): Flowable<List<ChatMessage>> =
        roomDao.getChatMessages(userId)
            .map { chat -> chat.map { it.transform() } }
    /**
     * The message is converted to its DTO when this method is called, before anything subscribes.
     */
    override fun insertChatMessage(chat: ChatMessage): Completable = roomDao.insertChatMessage(chat.transform())
    override fun updateChatMessageStatus(id: Long, failedStatus: String): Completable = roomDao.updateChatMessageStatus(id, failedStatus)
    override fun deleteConversation(userId: String): Completable = roomDao.deleteConversation(userId)
    override fun upsertChatMessage(messageId: String, recall_message: String, type: String): Completable = roomDao.upsertChatMessage(messageId, recall_message, type)
    override fun deleteChatMessages(messageId: String): Completable = roomDao.deleteChatMessages(messageId)
    override fun markChatRead(messageId: String): Completable = roomDao.markChatRead(messageId)
//endregion
}
