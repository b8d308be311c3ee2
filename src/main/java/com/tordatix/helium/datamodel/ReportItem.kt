package com.tordatix.helium.datamodel

import com.squareup.moshi.Json

/**
 * The annotation gives messageId the external name message_id.
 */
data class ReportItem(
    val type: String,
    val content: String? = null,
    @Json(
        name = "message_id"
    ) val messageId: String? = null
)
