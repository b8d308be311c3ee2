/*
 * Converts domain photos and their verification instructions into DTO form, the reverse of
 * DTOPhoto.transform.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.ReallyMeVerification

/**
 * The arguments are positional and must follow the DTOPhoto parameter order. Null instructions
 * stay null.
 */
fun Photo.transform(): DTOPhoto {
  return DTOPhoto(
    this.photo,
    this.likes,
    this.fake,
    this.primary,
    this.chat,
    this.faces,
    this.verified,
    this.approved,
    this.instructions?.transform()
  )
}

fun ReallyMeVerification.transform(): DTOReallyMeVerification {
  return DTOReallyMeVerification(
    this.id,
    this.faceInstruction,
    this.handInstruction
  )
}
