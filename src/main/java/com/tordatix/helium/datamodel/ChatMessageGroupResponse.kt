/*
 * Wraps a list of group messages with a success flag and a nullable reason.
 */
package com.tordatix.helium.datamodel

data class ChatMessageGroupResponse(
    var ok: Boolean = false,
    var messages: List<ChatMessageGroup> = emptyList(),
    var reason: String? = ""
)
