/*
 * Holds one group decoded by Moshi, with wire keys like photo and pinned_text mapped onto renamed
 * properties, and converts it into the Groups model. The conversion keeps active, order and
 * attribution nullable but turns absent strings into "" and an absent photo offset into 0, so a
 * payload with "photo": null yields background "".
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.Groups

data class DTOGroups(
    val id: String,
    val name: String,
    val description: String,
    val active: Boolean?,
    val order: Int?,
    val visitors: Int,
    @Json(name = "photo")
    val background: String?,
    @Json(name = "attribution")
    val photoAttribution: DTOAttribution?,
    val type: String,
    @Json(name = "photo_offset")
    val photoOffset: Int?,
    @Json(name = "google_place_id")
    val googlePlaceId: String?,
    val vote: String?,
    @Json(name = "poll_options")
    val pollOptions: List<DTOPollOptions>?,
    @Json(name = "pinned_text")
    val pinnedText: String?,
    @Json(name = "pinned_link")
    val pinnedLink: String?
) {
    fun transform(): Groups {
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
                // Each poll option is converted one by one; a null list falls through to
                // emptyList(), so Groups never receives null here.
                map { it.transform() }
            } ?: emptyList(),
            pinnedText ?: "",
            pinnedLink ?: ""
        )
    }
}
