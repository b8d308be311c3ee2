/*
 * Announcement payload reading the click_url JSON key as clickUrl; transform copies it, null
 * included, into AnnouncementData.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

import com.tordatix.helium.datamodel.AnnouncementData

data class DTOAnnouncementData(
    @Json(name = "click_url")
    val clickUrl: String? = null
) {
    fun transform(): AnnouncementData =
        AnnouncementData(
            clickUrl = clickUrl
        )
}
