/*
 * Holds the result of adding a photo: a success flag and a list of issue strings.
 */
package com.tordatix.helium.datamodel

data class AddPhotoResponse(
  val ok: Boolean? = null,
  val issues: List<String>? = null
)
