/*
 * Holds one FAQ entry as Moshi parses it from JSON, with every field optional, and copies it field
 * for field into the Faq data model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Faq
import com.squareup.moshi.Json

data class DTOFaq(
        @Json(name = "key_id")
        val id: String? = null,
        val subject: String? = null,
        val content: String? = null,
        val view: Int? = null)
{
    fun transform(): Faq {
        return Faq(
                id = id,
                subject = subject,
                content = content,
                view = view
        )
    }
}
