/*
 * Request body of three optional photo settings, each defaulting to null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class MePutPhotoRequest(
    val pos: Int? = null,
    val primary: Boolean? = null,
    val chat: Boolean? = null,
)
