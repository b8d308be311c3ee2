/*
 * Holds a call result parsed by Moshi, which renames the JSON fields "ok" and "reason" to result
 * and error.
 */
package com.tordatix.helium.datamodel

import com.squareup.moshi.Json

data class CallResponse(
  @Json(name = "ok")
  val result: Boolean? = null,
  @Json(name = "reason")
  val error: String? = null
)
