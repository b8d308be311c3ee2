package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOPeople
import com.tordatix.helium.datasource.local.room.dto.HiPeopleWithMetadata
import f.y.a.e_2
import io.reactivex.Completable
import j.a.g_2

abstract class PeopleDao {

    abstract fun getNearby(query: e_2): g_2<List<DTOPeople.Nearby>>

    abstract fun getHi(userId: String): g_2<DTOPeople.Hi>

    abstract fun insertNearby(vararg people: DTOPeople.Nearby): Completable

    abstract fun insertHis(vararg people: DTOPeople.Hi): Completable

    /**
     * All three arguments are Int codes. The parameter order is oldStatus, newStatus, then type.
     */
    abstract fun updateStatus(oldStatus: Int, newStatus: Int, type: Int): Completable

    abstract fun getConversations(): g_2<List<DTOPeople.Conversation>>

    /**
     * PeopleWithMetadataMapper folds each pairing back into DTOPeople.Hi.
     */
    abstract fun getHiWithMetadata(): g_2<List<HiPeopleWithMetadata>>

    /**
     * The count methods return Int synchronously.
     */
    abstract fun countNewHi(userId: String, state: Int): Int

    abstract fun deleteHi(userId: String): Completable

    abstract fun deleteAllNearby(): Completable

    abstract fun insertConversations(vararg users: DTOPeople.Conversation): Completable

    abstract fun countNewConversations(userId: String, hasMet: Int): Int

    abstract fun countNearby(userId: String, blocked: Int): Int

    abstract fun deleteAllConversations(): Completable

    abstract fun deleteConversation(userId: String): Completable

    abstract fun markHiRead(userId: String): Completable

    /**
     * blocked is a Boolean here, but countNearby takes blocked as an Int.
     */
    abstract fun setBlocked(userId: String, blocked: Boolean): Completable
}
