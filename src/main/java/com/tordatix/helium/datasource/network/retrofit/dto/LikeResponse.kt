/*
 * Response body with a mutable, nullable liked flag that defaults to null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class LikeResponse(
    var liked: Boolean? = null
)
