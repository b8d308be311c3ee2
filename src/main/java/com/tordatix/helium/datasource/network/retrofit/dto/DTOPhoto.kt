/*
 * Carries a photo's fields from the network layer into the Photo model, copying each value
 * unchanged and converting nested verification instructions only when present.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Photo

/**
 * The flags fake, primary and chat default to false, and the other fields default to null, when
 * constructed without them.
 */
data class DTOPhoto(
    val photo: String? = null,
    val likes: Int? = null,
    val fake: Boolean? = false,
    val primary: Boolean? = false,
    val chat: Boolean? = false,
    val faces: Int? = null,
    val verified: Boolean? = null,
    val approved: Boolean? = null,
    val instructions: DTOReallyMeVerification? = null
) {
    fun transform(): Photo = with(this) {
        Photo(
            photo = photo,
            likes = likes,
            fake = fake,
            primary = primary,
            chat = chat,
            faces = faces,
            verified = verified,
            approved = approved,
            instructions = instructions?.transform()
        )
    }
}
