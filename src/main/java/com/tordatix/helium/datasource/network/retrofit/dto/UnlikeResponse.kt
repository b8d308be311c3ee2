/*
 * Server reply to an unlike call, holding a mutable unliked flag that defaults to null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class UnlikeResponse(
    var unliked: Boolean? = null
)
