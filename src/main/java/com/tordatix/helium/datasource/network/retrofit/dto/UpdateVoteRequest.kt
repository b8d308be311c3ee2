/*
 * Carries a vote and its group, with groupId sent as group_id.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class UpdateVoteRequest (
    @Json(name = "group_id")
    var groupId: String,

    var vote: String
)
