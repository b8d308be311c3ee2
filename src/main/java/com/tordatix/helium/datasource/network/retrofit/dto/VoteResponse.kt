/*
 * Holds a single ok flag whose default value is false.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class VoteResponse(
    var ok: Boolean = false,
)
