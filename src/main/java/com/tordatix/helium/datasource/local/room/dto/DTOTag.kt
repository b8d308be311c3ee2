/*
 * Pairs a tag string with its count and converts it to the Tag model; the reverse mapping is
 * Tag.transform in DTOUser.kt.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.Tag

data class DTOTag(
    val tag: String? = null,
    val count: Int = 0
) {
    fun transform(): Tag = Tag(tag, count)
}
