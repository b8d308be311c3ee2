/*
 * Maps a network tag record onto the MyTag model, copying each shared field as is.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.MyTag

data class DTOMyTag(
    val id: String? = null,
    val tag: String? = null,
    val search: String? = null,
    val bgcolor: String? = null,
    val textcolor: String? = null,
    val pos: Int? = null
) {
    /**
     * The search value is not passed to MyTag, so it is lost in this conversion.
     */
    fun transform(): MyTag {
        return MyTag(
            id = id,
            tag = tag,
            bgcolor = bgcolor,
            textcolor = textcolor,
            pos = pos
        )
    }
}
