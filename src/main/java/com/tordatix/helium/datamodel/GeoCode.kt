/*
 * Location snapshot with nullable coordinates; only travel can change after construction.
 */
package com.tordatix.helium.datamodel

import androidx.annotation.Keep

@Keep
data class GeoCode(
	val locationServices: Boolean? = null,
	var travel: Boolean? = null,
	val longitude: Double? = null,
	val latitude: Double? = null
)
