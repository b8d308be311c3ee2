/*
 * Storage contract for conversations, his and nearby entries, bound in DataSourceModule to
 * RoomPeopleRepository. Reads are Flowable streams, and writes and clears return Completable. Each
 * kind of entry has its own setter, delete and clear calls.
 */
package app.di.module

import com.tordatix.helium.datamodel.People
import io.reactivex.Completable
import io.reactivex.Flowable

interface PeopleDao {
    fun getConversations(): Flowable<List<People.Conversation>>

    fun getHis(): Flowable<List<People.Hi>>

    /**
     * State is changed through an id string and an Int, with no whole object needed.
     */
    fun setConversationState(hId: String, state: Int): Completable

    fun setHiState(hId: String, state: Int): Completable

    fun setNearbyState(hId: String, state: Int): Completable

    /**
     * The tag is nullable.
     */
    fun getNearby(tag: String?): Flowable<List<People.Nearby>>

    /**
     * Vararg deletes accept any number of items, including none.
     */
    fun deleteNearby(vararg nearby: People.Nearby): Completable

    fun deleteConversation(id: String): Completable

    fun clearConversations(): Completable

    fun deleteConversations(vararg peopleConversations: People.Conversation): Completable

    fun setConversationMuted(conversationId: String, muted: Boolean): Completable

    fun clearNearby(): Completable

    fun clearHis(): Completable

    /**
     * Returns a single-item stream rather than a list.
     */
    fun getHi(s: String): Flowable<People.Hi>

    fun deleteHis(vararg peopleHis: People.Hi): Completable
}
