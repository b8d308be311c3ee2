/*
 * Holds a chat message as Moshi reads or writes it in JSON, mapping snake_case keys through @Json.
 * transform then copies every field into the ChatMessage model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MessageBody

/**
 * Every field has a default, so Moshi can still build an instance when a key is absent.
 */
data class DTOChatMessage(
    var localId: String = "",
    var type: String = "",
    var body: MessageBody = MessageBody(),
    var ebody: String? = null,
    var key: String? = null,
    var encrypted: Boolean = false,
    var blurred: Int = 0,
    @Json(name = "message_date")
    var messageDate: Long = 0,
    @Json(name = "message_id")
    var messageId: String = "",
    var from: String = "",
    var to: String = "",
    @Json(name = "recall_message_id")
    var recallMessageId: String? = "",
    var isRecalled: Boolean = false,
    var placeholder: Boolean? = null,
    @Json(name = "placeholder_message_id")
    var placeholderMessageId: String? = null,
    @Json(name = "outbound_date")
    var outboundDate: Long? = null,
    @Json(name = "outbound_status")
    var outboundStatus: ChatMessageStatus? = null
) {
    fun transform(): ChatMessage {
        // Arguments are passed by position in declaration order. Reordering fields here or in
        // ChatMessage's constructor would silently swap same-typed values such as from and to.
        return ChatMessage(localId, type, body,ebody,key,encrypted,blurred,messageDate,messageId,from,to,recallMessageId,isRecalled,placeholder,placeholderMessageId,outboundDate,outboundStatus)
    }
}
