/*
 * A stored verification instruction pair that converts into the domain ReallyMeVerification.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.ReallyMeVerification

data class DTOReallyMeVerification(
  val id: Int,
  val faceInstruction: String? = null,
  val handInstruction: String? = null

) {
  /**
   * The arguments are positional in the order id, face, hand.
   */
  fun transform(): ReallyMeVerification {
    return ReallyMeVerification(
      id,
      faceInstruction,
      handInstruction
    )
  }
}
