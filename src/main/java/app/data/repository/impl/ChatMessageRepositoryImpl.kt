/*
 * Stores and reads chat messages only through ChatDataSource, with no network calls. For each list
 * the source emits, getMessages removes duplicates with MessageDistinctKeyMapper, orders the rest
 * by date, and passes every item through OutboundMessageStamper.
 */
package app.data.repository.impl

import app.di.api.ChatService
import app.data.local.repository.ChatDataSource
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MessageType
import io.reactivex.Completable
import io.reactivex.Flowable

class ChatMessageRepositoryImpl(private val localRepo: ChatDataSource): ChatService {
    override fun sendMessage(chat: ChatMessage): Completable {
        // Messages of type call_signal are never stored; the Completable finishes at once.
        return if(chat.type == MessageType.call_signal.name)
            Completable.complete()
        else
            localRepo.insertChatMessage(chat)
    }

    override fun sendTextMessage(messageId: String, messageRecallText: String): Completable {
       return localRepo.upsertChatMessage(messageId,messageRecallText,MessageType.message.name)
    }

    override fun deleteChat(messageId: String): Completable {
        return localRepo.deleteConversation(messageId)
    }

    override fun getMessages(userId: String): Flowable<List<ChatMessage>> {
        // distinctBy keeps the first message per key in source order, and sortedWith is stable, so
        // ties keep that order too. Example: A has messageDate 100; B has messageDate 0 and
        // outboundDate 50; C has messageDate 0 and no outboundDate. The result is B (50), A (100),
        // C (Long.MAX_VALUE). A SENT message with messageDate 0 gets the key 0 and sorts first.
        return localRepo.getChatMessages(userId).map { msgs ->
            msgs
                .asSequence()
                // Avoid duplicate photolike and tag messages
                .distinctBy(MessageDistinctKeyMapper)
                // Received or sent messages sort by messageDate; pending outbound ones by outboundDate, last if unset
                .sortedWith(Comparator<ChatMessage> { p0, p1 ->
                    val p0Date = when {
                        p0.messageDate > 0L || p0.outboundStatus == ChatMessageStatus.SENT -> p0.messageDate
                        else -> p0.outboundDate ?: Long.MAX_VALUE
                    }
                    val p1Date = when {
                        p1.messageDate > 0L || p1.outboundStatus == ChatMessageStatus.SENT -> p1.messageDate
                        else -> p1.outboundDate ?: Long.MAX_VALUE
                    }
                    p0Date.compareTo(p1Date)
                })
                .map(OutboundMessageStamper)
                .toList()
        }
    }

    override fun archiveChat(userId: String): Completable {
        return localRepo.markChatRead(userId)
    }

    override fun muteChat(messageId: String): Completable {
        return localRepo.deleteChatMessages(messageId)
    }

    override fun deleteMessage(messageId: Long): Completable {
        return localRepo.updateChatMessageStatus(messageId, ChatMessageStatus.FAILED.name)
    }
}
