/*
 * Builds the key that getMessages deduplicates on. Photolike and tag messages match on id,
 * recipient, and image or tag, so copies from different senders merge; other types match on id,
 * sender and recipient.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageType

object MessageDistinctKeyMapper : (ChatMessage) -> Triple<Any?, Any?, Any?> {
    override fun invoke(message: ChatMessage): Triple<Any?, Any?, Any?> {
        return when (message.type) {
            MessageType.photolike.name -> Triple(message.messageId, message.to, message.body.image)
            MessageType.tag.name -> Triple(message.messageId, message.to, message.body.tag)
            else -> Triple(message.messageId, message.from, message.to)
        }
    }
}
