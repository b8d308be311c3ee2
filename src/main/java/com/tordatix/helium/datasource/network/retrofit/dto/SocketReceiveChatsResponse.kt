/*
 * Socket payload of chat messages plus a string-to-string pubKeys map under the key pubkeys; both
 * collections default to empty.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class SocketReceiveChatsResponse(
    @Json(name = "updated_date") val updatedDate: Long? = null,
    val chats: List<DTOChatMessage> = listOf(),
    @Json(name = "pubkeys") val pubKeys: Map<String, String> = mapOf()
)
