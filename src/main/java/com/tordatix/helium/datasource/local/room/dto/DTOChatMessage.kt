/*
 * Converts a chat message into a mutable holder with the same seventeen fields, and transform()
 * turns it back into a ChatMessage. The extension in DTOChatMessageKt does the reverse conversion.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MessageBody

data class DTOChatMessage @JvmOverloads constructor(
    var localId: String = "",
    var type: String = "",
    var body: MessageBody = MessageBody(),
    var ebody: String? = null,
    var key: String? = null,
    var encrypted: Boolean = false,
    @Transient var blurred: Int = 0,
    var messageDate: Long = 0L,
    var messageId: String = "",
    var from: String = "",
    var to: String = "",
    var recallMessageId: String? = "",
    var isRecalled: Boolean = false,
    var placeholder: Boolean? = null,
    var placeholderMessageId: String? = null,
    var outboundDate: Long? = null,
    var outboundStatus: ChatMessageStatus? = null,
) {
    /**
     * Passes each field by the same name with no conversion, so a model-to-holder-to-model round
     * trip keeps every value.
     */
    fun transform(): ChatMessage {
        return ChatMessage(
            localId = localId,
            type = type,
            body = body,
            ebody = ebody,
            key = key,
            encrypted = encrypted,
            blurred = blurred,
            messageDate = messageDate,
            messageId = messageId,
            from = from,
            to = to,
            recallMessageId = recallMessageId,
            isRecalled = isRecalled,
            placeholder = placeholder,
            placeholderMessageId = placeholderMessageId,
            outboundDate = outboundDate,
            outboundStatus = outboundStatus
        )
    }
}
