/*
 * Saves a first-question message on the IO dispatcher and waits for the repository's Rx result.
 * Errors are printed and swallowed, so callers never see them.
 */
package app.chat.group

import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.MessageType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

// Stores the first question as a message dated just before the first message of the list
suspend fun UserChatViewModel.initialQuestionCoroutine(messages: List<ChatMessage>) {
    try {
        withContext(Dispatchers.IO) {
            // Each call gets a new random id.
            val id = UUID.randomUUID().toString()
            // The question is taken from the first message, then from the stored user's first
            // question, then an empty string; a first message dated 1000 gives 999.
            chatRepository.sendMessage(
                ChatMessage(
                    id,
                    MessageType.firstquestion.name,
                    MessageBody(question = messages[0].body.question ?: preferences.getMe()?.firstQuestion ?: ""),
                    null,
                    null,
                    false,
                    messageDate = messages[0].messageDate - 1,
                    from = preferences.getMe()?.id ?: "",
                    to = userId
                )
            ).await()
        }
    } catch (e: Exception) {
        // An empty messages list fails at messages[0] and also ends here.
        e.printStackTrace()
    }
}
