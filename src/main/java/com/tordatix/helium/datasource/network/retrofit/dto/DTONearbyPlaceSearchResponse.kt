/*
 * Wraps a nearby-place search reply; missing results default to an empty list.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class DTONearbyPlaceSearchResponse(val results: List<DTOPlace> = emptyList())
