/*
 * Models the body of a request that posts a photo, pairing an upload result with an optional
 * verification id and position. Both primary constructors are private, so callers pass a raw
 * result map to the outer secondary constructor. That constructor converts the map into the nested
 * upload response and then delegates to the primary constructor. Moshi maps each property to the
 * JSON name in its annotation; pos has none and keeps its own name.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

/**
 * verifyId and pos stay null when the caller passes null, while cloudinary is always present.
 */
data class MePostPhotoRequest private constructor(
    @Json(name = "cloudinary") val cloudinary: CloudinaryUploadResponse,
    @Json(name = "verify_id") val verifyId: Int? = null,
    val pos: Int? = null,
) {

    /**
     * Every field is optional, so a null or empty map yields an instance with all nulls and empty
     * tags and eager lists. Each value is read with a safe cast that does not convert numbers: an
     * Int 5 stored under "version" gives null, not 5L, and a Long under "width" likewise gives
     * null.
     */
    data class CloudinaryUploadResponse private constructor(
        @Json(name = "asset_id") val assetId: String? = null,
        @Json(name = "public_id") val publicId: String? = null,
        @Json(name = "version") val version: Long? = null,
        @Json(name = "version_id") val versionId: String? = null,
        @Json(name = "signature") val signature: String? = null,
        @Json(name = "width") val width: Int? = null,
        @Json(name = "height") val height: Int? = null,
        @Json(name = "format") val format: String? = null,
        @Json(name = "resource_type") val resourceType: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "tags") val tags: List<String> = emptyList(),
        @Json(name = "pages") val pages: Int? = null,
        @Json(name = "bytes") val bytes: Long? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "etag") val etag: String? = null,
        @Json(name = "placeholder") val placeholder: Boolean? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "secure_url") val secureUrl: String? = null,
        @Json(name = "coordinates") val coordinates: Coordinates? = null,
        @Json(name = "access_mode") val accessMode: String? = null,
        @Json(name = "original_filename") val originalFilename: String? = null,
        @Json(name = "moderation") val moderation: List<Map<Any, Any>>? = null,
        @Json(name = "faces") val faces: List<List<Int>>? = null,
        @Json(name = "eager") val eager: List<Eager> = emptyList()
    ) {
        // The map constructor fills this only when the map already holds a Coordinates instance; a
        // nested plain map casts to null.
        data class Coordinates(
            @Json(name = "faces") val faces: List<List<Int>>? = null,
        )

        // As with Coordinates, the map constructor's List<Eager> cast checks only that the value
        // is a List, because generic element types are erased at runtime.
        data class Eager(
            @Json(name = "transformation") val transformation: String? = null,
            @Json(name = "width") val width: Int? = null,
            @Json(name = "height") val height: Int? = null,
            @Json(name = "url") val url: String? = null,
            @Json(name = "secure_url") val secureUrl: String? = null
        )

        // Builds the response from a raw upload result map; entries of an unexpected type become null.
        constructor(map: Map<Any, Any>? = null):
                this(
                    assetId = map?.get("asset_id") as? String,
                    publicId = map?.get("public_id") as? String,
                    version = map?.get("version") as? Long,
                    versionId = map?.get("version_id") as? String,
                    signature = map?.get("signature") as? String,
                    width = map?.get("width") as? Int,
                    height = map?.get("height") as? Int,
                    format = map?.get("format") as? String,
                    resourceType = map?.get("resource_type") as? String,
                    createdAt = map?.get("created_at") as? String,
                    tags = map?.get("tags") as? List<String> ?: emptyList(),
                    pages = map?.get("pages") as? Int,
                    bytes = map?.get("bytes") as? Long,
                    type = map?.get("type") as? String,
                    etag = map?.get("etag") as? String,
                    placeholder = map?.get("placeholder") as? Boolean,
                    url = map?.get("url") as? String,
                    secureUrl = map?.get("secure_url") as? String,
                    coordinates = map?.get("coordinates") as? Coordinates,
                    accessMode = map?.get("access_mode") as? String,
                    originalFilename = map?.get("original_filename") as? String,
                    moderation = map?.get("moderation") as? List<Map<Any, Any>>,
                    faces = map?.get("faces") as? List<List<Int>>,
                    eager = map?.get("eager") as? List<Eager> ?: emptyList()
                )
    }

    /**
     * Builds the upload response from the map first, so an unreadable map still produces a request
     * with an empty upload response rather than failing.
     */
    constructor(map: Map<Any, Any>? = null, verifyId: Int?, pos: Int?):
            this(CloudinaryUploadResponse(map), verifyId, pos)
}
