/*
 * Request body that names a single photo by its string identifier.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class LikeRequest(
    val photo: String
)
