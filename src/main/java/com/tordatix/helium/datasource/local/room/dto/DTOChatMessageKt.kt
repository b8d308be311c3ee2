/*
 * Builds a DTOChatMessage from a ChatMessage by passing every field straight through. The JvmName
 * annotation fixes the Java class name, so Java calls this as DTOChatMessageKt.transform(message).
 */
@file:JvmName("DTOChatMessageKt")

package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.ChatMessage

/**
 * Shares its name with DTOChatMessage.transform(), and the receiver type picks which one runs.
 */
fun ChatMessage.transform(): DTOChatMessage {
    return DTOChatMessage(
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
