package app.network

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import j.a.u

interface PeopleApi {
    fun getConversations(): u<List<People.Conversation>>

    fun getHi(): u<List<People.Hi>>

    fun getBlocked(): u<List<People.Conversation>>

    fun getRemoved(): u<List<People.Conversation>>

    /**
     * The implementation fixes the page size at 20. tag and page may be null.
     */
    fun getNearby(
        tag: String?,
        page: Int?
    ): u<FetchPeopleResponse<People.Nearby>>

    /**
     * Either excludeUserId or tag may be null.
     */
    fun getRandomPerson(
        excludeUserId: String?,
        tag: String?
    ): u<People.Nearby>

    fun getSearch(
        search: String?,
        page: Int?
    ): u<FetchPeopleResponse<People.Nearby>>
}
