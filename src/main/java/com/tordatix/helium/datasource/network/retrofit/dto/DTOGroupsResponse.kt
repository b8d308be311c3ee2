package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2 as Json

/**
 * groups falls back to an empty list by default; quantity has none.
 */
data class DTOGroupsResponse(
    @field:Json(name = "data")
    val groups: List<DTOGroups> = emptyList(),
    @field:Json(name = "qty")
    val quantity: Int
)
