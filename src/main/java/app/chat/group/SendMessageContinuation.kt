package app.chat.group

import app.socket.ChatSocketManager
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Sends one chat message on Dispatchers.IO. In a new conversation the first question is sent ahead
 * of it.
 */
class SendMessageContinuation(
    private val viewModel: UserChatViewModel,
    private val messageText: String,
    private val timestamp: Long,
    private val imageFileName: String,
    private val message: ChatMessage,
    private val caption: String
) {
    suspend operator fun invoke() {
        // Any exception is printed and swallowed. updateUserAfterSend still runs afterwards,
        // outside the IO context.
        try {
            withContext(Dispatchers.IO) {
                // A missing firstMessageDate counts as 0, so a link with no recorded first message
                // qualifies.
                val messages = viewModel.messagesSubject.value
                // The first question is sent ahead of the very first message of a new conversation
                val firstQuestion = if (messages.isNullOrEmpty() &&
                    viewModel.userSubject.value?.firstQuestion?.isNotEmpty() == true &&
                    (viewModel.userSubject.value?.link?.reverseLink?.firstMessageDate ?: 0L) == 0L &&
                    (viewModel.userSubject.value?.link?.forwardLink?.firstMessageDate ?: 0L) == 0L) {
                    // await() suspends until the first question is sent, so it always goes out
                    // before the user's message. Its timestamp is 5000 below the message's.
                    viewModel.chatRepository.sendMessage(ChatMessage(
                        id = UUID.randomUUID().toString(),
                        type = MessageType.firstquestion.name,
                        body = MessageBody(message = viewModel.userSubject.value?.firstQuestion ?: ""),
                        null,
                        null,
                        false,
                        senderId = viewModel.preferences.getMe()?.id ?: "",
                        receiverId = viewModel.userId,
                        timestamp = timestamp - 5000
                    )).await()
                    viewModel.userSubject.value?.firstQuestion
                } else null

                // firstQuestion is null here when no first question was sent.
                val sendMessage = message.copy(
                    body = message.body.copy(firstQuestion = firstQuestion),
                    sentAt = timestamp
                )
                val callback = object : ChatSocketManager.SendChatCallback {
                    override fun onResponse(result: ChatSocketResponse) {
                        // On a successful response only a placeholder message is replaced, taking
                        // the server's messageId.
                        if (result.ok && message.placeholder == true) {
                            viewModel.updateMessage(
                                message.copy(
                                    placeholder = false,
                                    messageId = result.messageId,
                                    sentAt = timestamp
                                ),
                                imageFileName
                            )
                        }
                    }
                }
                val isPlaceholder = message.placeholder == true
                viewModel.socketManager.sendChat(imageFileName, sendMessage, callback, isPlaceholder, caption)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.updateUserAfterSend(viewModel.userId, messageText)
    }
}
