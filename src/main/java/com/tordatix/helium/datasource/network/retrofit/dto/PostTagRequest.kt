/*
 * Request body holding a single mutable type string for a tag.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class PostTagRequest(var type: String)
