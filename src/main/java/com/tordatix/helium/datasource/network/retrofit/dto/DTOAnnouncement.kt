/*
 * Announcement DTO; transform copies the name and converts data through its own transform, keeping
 * null data null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Announcement

data class DTOAnnouncement(
    val name: String? = null,
    val data: DTOAnnouncementData? = null
) {
    fun transform(): Announcement =
        Announcement(
            name = name,
            data = data?.transform()
        )
}
