/*
 * FAQ entry whose fields are all nullable; @Keep stops shrinking from removing or renaming it.
 */
package com.tordatix.helium.datamodel

import androidx.annotation.Keep

@Keep
data class Faq(
	val id: String? = null,
	val subject: String? = null,
	val content: String? = null,
	val view:Int? = null,
)
