/*
 * Paged People results; out T lets a response of any People subtype serve as
 * FetchPeopleResponse<People>.
 */
package com.tordatix.helium.datamodel

import androidx.annotation.Keep

@Keep
data class FetchPeopleResponse<out T: People>(
	val data: List<T> = listOf(),
	val qty: Int? = null,
	val maxQty: Int? = null,
	val totalPages: Int? = null,
	val topGroup: Groups? = null,
	val page: Int? = null
)
