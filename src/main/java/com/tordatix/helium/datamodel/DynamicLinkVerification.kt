/*
 * Parcelable outcome of a dynamic link verification; every field defaults to null and only
 * tokenJoin is reassignable.
 */
package com.tordatix.helium.datamodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicLinkVerification(
	val result: Boolean? = null,
	val title: String? = null,
	val description: String? = null,
	val reason: String? = null,
	val type: String? = null,
	var tokenJoin: String? = null
) : Parcelable
