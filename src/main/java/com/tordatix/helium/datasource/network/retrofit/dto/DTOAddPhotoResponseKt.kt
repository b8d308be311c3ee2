/*
 * Extension mapping AddPhotoResponse back to its DTO field for field; JvmName fixes the Java
 * class.
 */
@file:JvmName("DTOAddPhotoResponseKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.AddPhotoResponse

fun AddPhotoResponse.transform(): DTOAddPhotoResponse =
    DTOAddPhotoResponse(
        ok = this.ok,
        issues = this.issues
    )
