/*
 * Parses a tag entry, whose count arrives under the JSON key c, and maps it into Tag.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.Tag

data class DTOTag(
    val tag: String? = null,
    @Json(name = "c")
    val count: Int = 0
) {
    fun transform() = Tag(tag, count)
}
