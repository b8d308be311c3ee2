/*
 * Wraps groups under the data key with their qty count; absent data defaults to empty.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class DTOGroupsResponse(
    @Json(name = "data")
    val groups: List<DTOGroups> = emptyList(),
    @Json(name = "qty")
    val quantity: Int
)
