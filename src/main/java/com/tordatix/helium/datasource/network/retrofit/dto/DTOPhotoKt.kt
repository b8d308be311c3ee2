/*
 * Converts Photo and ReallyMeVerification models back into their network DTOs, mirroring the DTOs'
 * own transform methods field for field.
 */
@file:JvmName("DTOPhotoKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.ReallyMeVerification

/**
 * A null instructions stays null; otherwise it is converted through the ReallyMeVerification
 * extension below.
 */
fun Photo.transform(): DTOPhoto = with(this) {
    DTOPhoto(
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

fun ReallyMeVerification.transform(): DTOReallyMeVerification = with(this) {
    DTOReallyMeVerification(
        id = id,
        faceInstruction = faceInstruction,
        handInstruction = handInstruction
    )
}
