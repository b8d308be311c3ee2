/*
 * Contract for people lists: conversations, Hi, blocked and removed users as plain lists. Nearby
 * and search results come wrapped in FetchPeopleResponse and take a page argument.
 */
package app.network

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import io.reactivex.Single

interface PeopleApi {
    fun getConversations(): Single<List<People.Conversation>>

    fun getHi(): Single<List<People.Hi>>

    fun getBlocked(): Single<List<People.Conversation>>

    fun getRemoved(): Single<List<People.Conversation>>

    fun getNearby(
        tag: String?,
        page: Int?
    ): Single<FetchPeopleResponse<People.Nearby>>

    /**
     * Both filters are nullable.
     */
    fun getRandomPerson(
        excludeUserId: String?,
        tag: String?
    ): Single<People.Nearby>

    fun getSearch(
        search: String?,
        page: Int?
    ): Single<FetchPeopleResponse<People.Nearby>>
}
