/*
 * Describes one group's state as read-only values; the @Json names let Moshi map snake_case JSON
 * keys to the camelCase properties.
 */
package com.tordatix.helium.datamodel

import com.squareup.moshi.Json

/**
 * Only pollOptions, pinnedText and pinnedLink accept null.
 */
data class GroupUpdate(
    val id: String,
    val type: String,
    val name: String,
    val description: String,
    val order: Int,
    val visitors: Int,
    val photo: String,
    val active: Boolean,
    @Json(name = "poll_options")
    val pollOptions: List<PollOptions>?,
    @Json(name = "pinned_text")
    val pinnedText: String?,
    @Json(name = "pinned_link")
    val pinnedLink: String?


) {
}
