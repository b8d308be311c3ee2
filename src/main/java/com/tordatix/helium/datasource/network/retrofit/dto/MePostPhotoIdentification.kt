package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2

/**
 * The k_2 name "photo" differs from photoId; keep it when renaming the property.
 */
data class MePostPhotoIdentification(
    @field:k_2(name = "photo") val photoId: String
)
