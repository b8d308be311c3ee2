/*
 * Tag DTO converted to MyTag; transform copies every field except search, which the model never
 * receives.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.MyTag

data class DTOMyTag(
    val id: String? = null,
    val tag: String? = null,
    val search: String? = null,
    val bgcolor: String? = null,
    val textcolor: String? = null,
    val pos: Int? = null
) {
    fun transform(): MyTag {
        return MyTag(id, tag, bgcolor, textcolor, pos)
    }
}
