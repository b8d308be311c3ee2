/*
 * Fetches people lists from the network and, after each successful result, launches a coroutine on
 * Dispatchers.IO in the caller's scope that writes the result to the matching local table. The
 * caller's Single delivers before that write runs, so the network data reaches subscribers first
 * and the local tables later. Block, report, unblock and mute calls and the observe methods go
 * only to the local DAO. If the given scope is already cancelled, the local write does not happen.
 */
package app.data.repository.impl

import app.di.module.PeopleDao
import app.di.module.UserDao
import app.network.PeopleApi
import app.network.OtherUserApi
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People.Conversation
import com.tordatix.helium.datamodel.People.Hi
import com.tordatix.helium.datamodel.People.Nearby
import com.tordatix.helium.datamodel.PeopleInteractiveState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.reactive.awaitFirst

/**
 * Serves people lists from the network and, after each success, mirrors them into the local tables
 * in the background on the caller's scope.
 * The local PeopleDao stores rows through deleteNearby, deleteHis and deleteConversations
 * (INSERT OR REPLACE) and removes one hi by id through deleteConversation; see
 * RoomPeopleRepository.
 */
internal class PeopleRepositoryImpl(
    val localRepo: PeopleDao,
    private val networkRepo: PeopleApi,
    private val userLocalRepo: UserDao,
    private val userNetworkRepo: OtherUserApi
) : app.di.api.PeopleApi {
    /**
     * doAfterSuccess runs after the subscriber gets the list; errors in the launched write go to
     * the scope, not to this Single.
     */
    override fun getHiList(coroutineScope: CoroutineScope): Single<List<Hi>> =
        networkRepo.getHi().doAfterSuccess { result ->
            coroutineScope.launch(Dispatchers.IO) {
                // Clearing first drops hi rows that are absent from the new response instead of
                // leaving them stale.
                localRepo.clearHis().await()
                localRepo.deleteHis(*result.toTypedArray()).await()
            }
        }

    /**
     * Neither list is written locally and the scope is not used; blocked=true selects getBlocked
     * and false selects getRemoved.
     */
    override fun getConversations(
        coroutineScope: CoroutineScope,
        blocked: Boolean
    ): Single<List<Conversation>> =
        if (blocked) networkRepo.getBlocked() else networkRepo.getRemoved()


    override fun getConversationList(coroutineScope: CoroutineScope): Single<List<Conversation>> =
        networkRepo.getConversations().doAfterSuccess { result ->
            coroutineScope.launch(Dispatchers.IO) {
                localRepo.clearConversations().await()
                localRepo.deleteConversations(*result.toTypedArray()).await()
            }
        }

    /**
     * Each page clears and refills the whole nearby table, so after page 2 loads, only page 2's
     * rows remain locally.
     */
    override fun getNearbyPeoplePage(
        search: String?,
        page: Int?,
        coroutineScope: CoroutineScope
    ): Single<FetchPeopleResponse<Nearby>> =
        networkRepo.getSearch(search, page).doAfterSuccess { result ->
            coroutineScope.launch(Dispatchers.IO) {
                localRepo.clearNearby().await()
                localRepo.deleteNearby(*result.data.toTypedArray()).await()
            }
        }

    /**
     * This writes the same nearby table as getNearbyPeoplePage, so whichever write runs last
     * decides its contents.
     */
    override fun getFavouritePeoplePage(
        tag: String?,
        page: Int?,
        coroutineScope: CoroutineScope
    ): Single<FetchPeopleResponse<Nearby>> =
        networkRepo.getNearby(tag, page).doAfterSuccess { result ->
            coroutineScope.launch(Dispatchers.IO) {
                localRepo.clearNearby().await()
                localRepo.deleteNearby(*result.data.toTypedArray()).await()
            }
        }

    override fun getPerson(
        excludeUserId: String?,
        tag: String?,
        coroutineScope: CoroutineScope
    ): Single<Nearby> = networkRepo.getRandomPerson(excludeUserId, tag)
        .doAfterSuccess { result ->
            coroutineScope.launch(Dispatchers.IO) {
                // No clear here, so the single random person is written alongside the nearby rows
                // already stored.
                localRepo.deleteNearby(result).await()
            }
        }

    /**
     * The local hi row is removed only after the network call completes; a network error leaves it
     * in place.
     */
    override fun removeHiPeople(id: String, coroutineScope: CoroutineScope): Completable =
        userNetworkRepo.removeUser(id).doOnComplete {
            coroutineScope.launch(Dispatchers.IO) {
                localRepo.deleteConversation(id).await()
            }
        }

    override fun unfavouritePerson(id: String, coroutineScope: CoroutineScope): Completable =
        userNetworkRepo.acceptUser(id).doOnComplete {
            coroutineScope.launch(Dispatchers.IO) {
                // Move the person from the hi list into the conversations
                val people = localRepo.getHi(id).toResult().awaitFirst()
                people.get()?.let {
                    // The new conversation copies the hi's profile fields and uses the current
                    // time in milliseconds as its ranking.
                    localRepo.deleteConversations(
                        Conversation(
                            id = it.id,
                            name = it.name,
                            occupation = it.occupation,
                            photos = it.photos,
                            primaryPhotoId = it.primaryPhotoId,
                            chatPhotoId = it.chatPhotoId,
                            ranking = System.currentTimeMillis(),
                            newActivity = it.newActivity,
                            interactionState = PeopleInteractiveState.CONVERSATION_READ_INITIATE.code,
                            age = it.age,
                            expireSoon = false,
                            distance = it.distance,
                            justJoined = it.justJoined,
                            mytags = it.mytags
                        )
                    ).await()
                }
                // The hi is deleted after the insert, so the person is briefly in both lists
                // rather than in neither.
                localRepo.deleteConversation(id).await()
            }
        }

    /**
     * These three write a state code to different tables (nearby, hi, conversation) and never call
     * the network.
     */
    override fun unblockPerson(id: String, state: Int): Completable =
        localRepo.setNearbyState(id, state)

    override fun reportPerson(id: String, state: Int): Completable =
        localRepo.setHiState(id, state)

    override fun blockPerson(id: String, state: Int): Completable =
        localRepo.setConversationState(id, state)

    /**
     * This is a local-only change; the network is not informed.
     */
    override fun setConversationMuted(id: String, muted: Boolean): Completable =
        localRepo.setConversationMuted(id, muted)

    /**
     * These pass rows straight to the DAO without clearing the table first.
     */
    override fun deleteConversations(vararg people: Conversation): Completable =
        localRepo.deleteConversations(*people)

    override fun deleteHis(vararg people: Hi): Completable =
        localRepo.deleteHis(*people)

    override fun deleteNearby(vararg people: Nearby): Completable =
        localRepo.deleteNearby(*people)

    /**
     * The observe methods ignore the scope and read only the local tables that the fetch methods
     * fill.
     */
    override fun observeConversations(coroutineScope: CoroutineScope): Flowable<List<Conversation>> =
        localRepo.getConversations()

    override fun observeHis(coroutineScope: CoroutineScope): Flowable<List<Hi>> =
        localRepo.getHis()

    override fun observeNearby(
        tag: String?,
        coroutineScope: CoroutineScope
    ): Flowable<List<Nearby>> = localRepo.getNearby(tag)
}
