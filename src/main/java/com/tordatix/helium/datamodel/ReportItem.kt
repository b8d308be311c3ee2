/*
 * A report entry; Moshi maps messageId to the JSON key message_id.
 */
package com.tordatix.helium.datamodel

import com.squareup.moshi.Json as k_2

data class ReportItem(
    val type: String,
    val content: String? = null,
    @k_2(
        name = "message_id"
    ) val messageId: String? = null
)
