package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2 as Json
import com.tordatix.helium.datamodel.Groups

data class DTOGroups(
    val id: String,
    val name: String,
    val description: String,
    val active: Boolean?,
    val order: Int?,
    val visitors: Int,
    @field:Json(name = "photo")
    val background: String?,
    @field:Json(name = "attribution")
    val photoAttribution: DTOAttribution?,
    val type: String,
    @field:Json(name = "photo_offset")
    val photoOffset: Int?,
    @field:Json(name = "google_place_id")
    val googlePlaceId: String?,
    val vote: String?,
    @field:Json(name = "poll_options")
    val pollOptions: List<DTOPollOptions>?,
    @field:Json(name = "pinned_text")
    val pinnedText: String?,
    @field:Json(name = "pinned_link")
    val pinnedLink: String?
) {
    /**
     * Fills defaults for missing optional fields: empty strings, photoOffset 0 and an empty poll
     * list; active, order and attribution stay nullable.
     */
    fun transform(): Groups {
        // Arguments are positional, so their order must match the Groups constructor.
        return Groups(
            id,
            name,
            description,
            active,
            order,
            visitors,
            background ?: "",
            photoAttribution?.transform(),
            type,
            photoOffset ?: 0,
            googlePlaceId ?: "",
            vote ?: "",
            pollOptions?.run {
                map { it.transform() }
            } ?: emptyList(),
            pinnedText ?: "",
            pinnedLink ?: ""
        )
    }
}
