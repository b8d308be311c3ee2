/*
 * Holds one poll option, with the JSON key vote_count mapped to voteCount, and converts it to
 * PollOptions by position.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.PollOptions
import com.squareup.moshi.Json

data class DTOPollOptions(
    val vote: String,
    val text: String,
    val color: String,
    @Json(name = "vote_count") val voteCount: Int
) {
    fun transform() = PollOptions(vote, text, color, voteCount)
}
