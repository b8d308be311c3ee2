/*
 * Wraps one page of people records parsed from JSON, with counts, paging numbers and an optional
 * top group, and turns it into a FetchPeopleResponse. The caller picks a DTO subtype through the
 * reified type arguments, and only records of that subtype are converted.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import com.squareup.moshi.Json

data class DTOFetchPeopleResponse<T: DTOPeople> (
    val data: List<T> = emptyList(),
    val qty: Int? = null,
    @Json(name = "max_qty")
    val maxQty: Int? = null,
    @Json(name = "total_pages")
    val totalPages: Int? = null,
    @Json(name = "group")
    val topGroup: DTOGroups? = null,
    val page: Int? = null
)
{
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T: DTOPeople, reified U: People> transform(): FetchPeopleResponse<U>
    {
        val newData: List<U> = data.mapNotNull {
            // The method's own T shadows the class's T, so the branch is chosen by the call site's
            // type argument and not by the list's declared type.
            when (T::class) {
                DTOPeople.Nearby::class -> {
                    if (it is DTOPeople.Nearby) {
                        return@mapNotNull it.transform() as U
                    }
                }

                DTOPeople.Conversation::class -> {
                    if (it is DTOPeople.Conversation) {
                        return@mapNotNull it.transform() as U
                    }
                }
            }
            // Reached for any T other than the two handled subtypes, or for a record of another
            // subtype, so mapNotNull drops it.
            return@mapNotNull null
        }
        return FetchPeopleResponse(
            data = newData,
            qty = qty,
            maxQty = maxQty,
            totalPages = totalPages,
            topGroup = topGroup?.transform(),
            page = page
        )
    }
}
