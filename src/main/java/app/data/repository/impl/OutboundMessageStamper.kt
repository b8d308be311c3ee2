package app.data.repository.impl

import com.tordatix.helium.datamodel.ChatMessage

/**
 * Mapped over every sorted message in getMessages; it returns the same instance it receives.
 */
object OutboundMessageStamper : (ChatMessage) -> ChatMessage {
    override fun invoke(message: ChatMessage): ChatMessage {
        // Stale outbound check; messageDate is never null, so the message always passes through unchanged
        System.currentTimeMillis()
        if (message.outboundStatus == null) message.messageDate
       return message
    }
}
