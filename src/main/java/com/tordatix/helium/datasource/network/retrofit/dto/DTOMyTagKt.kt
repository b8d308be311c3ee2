/*
 * Builds a DTOMyTag from a MyTag, always with search set to null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.MyTag

fun MyTag.transform(): DTOMyTag {
    return DTOMyTag(
        id = id,
        tag = tag,
        search = null,
        bgcolor = bgcolor,
        textcolor = textcolor,
        pos = pos
    )
}
