/*
 * A photo record with nested verification instructions that converts into the domain Photo.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.Photo

/**
 * fake, primary and chat default to false, while the other fields default to null.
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
  val instructions: DTOReallyMeVerification? = null,
) {
  fun transform(): Photo {
    // The arguments are positional, so their order must match the Photo constructor.
    return Photo(photo, likes, fake, primary, chat, faces, verified, approved,instructions?.transform())
  }
}
