/*
 * Chat socket reply with an ok flag, message date, id and text, mapping snake_case JSON keys.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class ChatSocketResponse(
        var ok: Boolean = false,
        @Json(name = "message_date")
        var messageDate: Long = 0,
        @Json(name = "message_id")
        var messageId: String = "",
        var message: String = ""
)
