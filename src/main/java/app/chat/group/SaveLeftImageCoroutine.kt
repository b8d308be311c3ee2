/*
 * Sends the message through the repository on the IO dispatcher and waits for the Rx result.
 */
package app.chat.group

import com.tordatix.helium.datamodel.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

suspend fun UserChatViewModel.saveLeftImageCoroutine(message: ChatMessage) {
    try {
        withContext(Dispatchers.IO) {
            chatRepository.sendMessage(message).await()
        }
    } catch (e: Exception) {
        // Failures are printed and swallowed.
        e.printStackTrace()
    }
}
