/*
 * Converts Place models back into DTOPlace, and converts location only when it is non-null.
 */
@file:JvmName("DTOPlaceKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Place

fun Place.transform(): DTOPlace = with(this) {
    DTOPlace(
        location = location?.transform(),
        name = name,
        address = address
    )
}

/**
 * Named arguments put lat and lng into the matching fields.
 */
fun Place.LatLng.transform(): DTOPlace.DTOLatLng = with(this) {
    DTOPlace.DTOLatLng(
        lat = lat,
        lng = lng
    )
}
