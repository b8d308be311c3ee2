package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOPeople
import com.tordatix.helium.datasource.local.room.dto.HiPeopleWithMetadata
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Flowable

abstract class PeopleDao {

    abstract fun nearby(query: SupportSQLiteQuery): Flowable<List<DTOPeople.Nearby>>

    abstract fun getHi(userId: String): Flowable<DTOPeople.Hi>

    abstract fun insertNearby(vararg people: DTOPeople.Nearby): Completable

    abstract fun insertHis(vararg people: DTOPeople.Hi): Completable

    /**
     * All three arguments are Int codes; nearby rows in none of the three states are deleted.
     */
    abstract fun deleteNearbyNotInStates(state1: Int, state2: Int, state3: Int): Completable

    abstract fun getConversations(): Flowable<List<DTOPeople.Conversation>>

    /**
     * PeopleWithMetadataMapper folds each pairing back into DTOPeople.Hi.
     */
    abstract fun getHiWithMetadata(): Flowable<List<HiPeopleWithMetadata>>

    /**
     * The update methods return the number of rows changed, synchronously.
     */
    abstract fun updateInteractionState(userId: String, state: Int): Int

    abstract fun deleteHi(userId: String): Completable

    abstract fun deleteAllHi(): Completable

    abstract fun insertConversations(vararg users: DTOPeople.Conversation): Completable

    abstract fun updateConversation(userId: String, interactionState: Int): Int

    abstract fun updateNearby(userId: String, interactionState: Int): Int

    abstract fun deleteAllConversations(): Completable

    abstract fun deleteConversation(userId: String): Completable

    abstract fun deleteNearby(userId: String): Completable

    /**
     * Sets the new_activity flag of one conversation.
     */
    abstract fun setNewActivity(userId: String, newActivity: Boolean): Completable
}
