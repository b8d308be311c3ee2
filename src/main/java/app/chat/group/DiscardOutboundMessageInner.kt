/*
 * Suspends until the repository deletion of the record keyed by messageId completes, rethrowing
 * its failure.
 */
package app.chat.group

import com.tordatix.helium.datamodel.ChatMessage
import kotlinx.coroutines.rx2.await

internal suspend fun UserChatViewModel.discardOutboundMessageInner(message: ChatMessage) : Unit {
    this.chatRepository.delete(message.messageId).await()
}
