package app.di.api

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People

interface PeopleApi {
    /**
     * page is nullable. Both page calls return People.Nearby items.
     */
    fun getNearbyPeoplePage(sortOrder: String, page: Int?, scope: d.a.a0): j.a.u<FetchPeopleResponse<People.Nearby>>
    fun getFavouritePeoplePage(sortOrder: String, page: Int?, scope: d.a.a0): j.a.u<FetchPeopleResponse<People.Nearby>>
    fun favouritePerson(personId: String, scope: d.a.a0): j.a.a
    fun unfavouritePerson(personId: String, scope: d.a.a0): j.a.a
    fun getHiList(scope: d.a.a0): j.a.u<List<People.Hi>>
    fun getConversationList(scope: d.a.a0): j.a.u<List<People.Conversation>>

    /**
     * observe methods return j.a.g streams of whole lists. The get methods return j.a.u.
     */
    fun observeNearby(sortOrder: String, scope: d.a.a0): j.a.g<List<People.Nearby>>
    fun getPerson(id: String, source: String, scope: d.a.a0): j.a.u<People.Nearby>
    fun observeHis(scope: d.a.a0): j.a.g<List<People.Hi>>
    fun observeConversations(scope: d.a.a0): j.a.g<List<People.Conversation>>
    fun getConversations(scope: d.a.a0, includeBlocked: Boolean): j.a.u<List<People.Conversation>>

    /**
     * Deletes are vararg, so one call can remove several entries, or none when called with no
     * arguments.
     */
    fun deleteNearby(vararg people: People.Nearby): j.a.a
    fun deleteConversations(vararg people: People.Conversation): j.a.a
    fun deleteHis(vararg hi: People.Hi): j.a.a
    /**
     * reason and source are Int codes here. UserApi.reportUser takes a String reason.
     */
    fun reportPerson(userId: String, reason: Int): j.a.a
    fun blockPerson(id: String, source: Int): j.a.a
    fun unblockPerson(id: String, source: Int): j.a.a
    fun setConversationMuted(id: String, muted: Boolean): j.a.a
}
