/*
 * Declares the people-listing contract: paged nearby and favourite fetches, hi and conversation
 * lists as one-shot Singles or Flowable streams, and Completable deletes, reports, blocks and
 * mutes. Every method from getNearbyPeoplePage through getConversations takes a CoroutineScope,
 * and the delete, report, block, unblock and mute calls take none.
 */
package app.di.api

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

interface PeopleApi {
    /**
     * search and page are nullable. Both page calls emit FetchPeopleResponse typed to
     * People.Nearby, so favourites share the Nearby model.
     */
    fun getNearbyPeoplePage(search: String?, page: Int?, scope: CoroutineScope): Single<FetchPeopleResponse<People.Nearby>>
    fun getFavouritePeoplePage(tag: String?, page: Int?, scope: CoroutineScope): Single<FetchPeopleResponse<People.Nearby>>
    fun removeHiPeople(personId: String, scope: CoroutineScope): Completable
    fun unfavouritePerson(personId: String, scope: CoroutineScope): Completable
    fun getHiList(scope: CoroutineScope): Single<List<People.Hi>>
    fun getConversationList(scope: CoroutineScope): Single<List<People.Conversation>>

    /**
     * observe methods return Flowable streams of whole lists. The get methods return Single.
     */
    fun observeNearby(tag: String?, scope: CoroutineScope): Flowable<List<People.Nearby>>
    /**
     * Emits one Nearby person; excludeUserId and tag may both be null.
     */
    fun getPerson(excludeUserId: String?, tag: String?, scope: CoroutineScope): Single<People.Nearby>
    fun observeHis(scope: CoroutineScope): Flowable<List<People.Hi>>
    fun observeConversations(scope: CoroutineScope): Flowable<List<People.Conversation>>
    /**
     * Unlike getConversationList, this takes an includeBlocked flag.
     */
    fun getConversations(scope: CoroutineScope, includeBlocked: Boolean): Single<List<People.Conversation>>

    /**
     * The vararg deletes accept any number of items, including none, and report only completion.
     */
    fun deleteNearby(vararg people: People.Nearby): Completable
    fun deleteConversations(vararg people: People.Conversation): Completable
    fun deleteHis(vararg hi: People.Hi): Completable
    fun reportPerson(userId: String, reason: Int): Completable
    /**
     * block and unblock take an Int source, while reportPerson takes an Int reason.
     */
    fun blockPerson(id: String, source: Int): Completable
    fun unblockPerson(id: String, source: Int): Completable
    fun setConversationMuted(id: String, muted: Boolean): Completable
}
