package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2
import com.tordatix.helium.datamodel.Tag

data class DTOTag(
    val tag: String? = null,
    @field:k_2(name = "c")
    val count: Int = 0
) {
    /**
     * A null tag passes through; count is never null.
     */
    fun transform() = Tag(tag, count)
}
