/*
 * Deletes the message through discardOutboundMessageInner on the IO dispatcher, printing any
 * Exception instead of rethrowing it, so the caller is not told of failures.
 */
package app.chat.group

import com.tordatix.helium.datamodel.ChatMessage
import kotlinx.coroutines.withContext

internal suspend fun UserChatViewModel.discardOutboundMessage(message: ChatMessage) : Unit {
    try {
        withContext(kotlinx.coroutines.Dispatchers.IO) { this@discardOutboundMessage.discardOutboundMessageInner(message) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
