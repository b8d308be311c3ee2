/*
 * Sends one chat message over the socket from the IO dispatcher. When the conversation has no
 * messages yet, it first posts the user's first question as its own message. Once the server
 * acknowledges a placeholder message, the callback replaces it with a non-placeholder copy
 * carrying the server id. Any exception inside the block is printed and swallowed, and
 * updateUserAfterSend runs afterwards in every case, back on the caller's context.
 */
package app.chat.group

import app.socket.SocketManager as ChatSocketManager
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.UUID

class SendMessageContinuation(
    private val viewModel: UserChatViewModel,
    private val messageText: String,
    private val timestamp: Long,
    private val imageFileName: String,
    private val message: ChatMessage,
    private val caption: String
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                val messages = viewModel.allMessages.value
                // The first question is sent ahead of the very first message of a new conversation
                val firstQuestion = if (messages.isNullOrEmpty() &&
                    viewModel.user.value?.firstQuestion?.isNotEmpty() == true &&
                    (viewModel.user.value?.link?.reverseLink?.firstMessageDate ?: 0L) == 0L &&
                    (viewModel.user.value?.link?.forwardLink?.firstMessageDate ?: 0L) == 0L) {
                    // The question is sent only when there are no local messages, the user has a
                    // non-empty first question and neither link records a first message date, with
                    // null counting as 0. Its date is 5000 ms before the message's, so it sorts
                    // ahead. await suspends until the repository call completes.
                    viewModel.chatRepository.sendMessage(ChatMessage(
                        localId = UUID.randomUUID().toString(),
                        type = MessageType.firstquestion.name,
                        body = MessageBody(message = viewModel.user.value?.firstQuestion ?: ""),
                        null,
                        null,
                        false,
                        from = viewModel.preferences.me?.id ?: "",
                        to = viewModel.userId,
                        messageDate = timestamp - 5000
                    )).await()
                    viewModel.user.value?.firstQuestion
                } else null

                // The sent copy carries the question text, or null when none was sent, plus the
                // shared timestamp.
                val sendMessage = message.copy(
                    body = message.body.copy(question = firstQuestion),
                    messageDate = timestamp
                )
                val callback = object : ChatSocketManager.ResponseCallback {
                    override fun onResponse(result: ChatSocketResponse?) {
                        // No edit is made for a null or non-ok response, or for a message not
                        // marked as a placeholder.
                        if (result != null && result.ok && message.placeholder == true) {
                            viewModel.inputListener.editMessage(
                                message.copy(
                                    placeholder = false,
                                    messageId = result.messageId,
                                    messageDate = timestamp
                                )
                            )
                        }
                    }
                }
                val isPlaceholder = message.placeholder == true
                // The key from metadata is preferred, as in UserChatViewModel.sendMessage.
                val publicKey = viewModel.user.value?.metadata?.publicKey ?: viewModel.user.value?.pubkey
                viewModel.socketManager.sendChat(sendMessage, publicKey, imageFileName, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.updateUserAfterSend(viewModel.userId, messageText)
    }
}
