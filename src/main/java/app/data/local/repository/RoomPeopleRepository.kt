/*
 * Implements PeopleDao on Room for three groups of people records (nearby, hi and conversation),
 * each mapped from its DTO subtype to the matching People type. Reads return Flowables that
 * convert each emitted list. Each state setter checks the requested code against the codes allowed
 * for its group. It updates the row in place when the code is allowed and deletes by id otherwise.
 * The in-place updates run inside Completable.create, so the update executes only on subscription.
 */
package app.data.local.repository

import app.di.module.PeopleDao
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datasource.local.room.AppDatabase
import com.tordatix.helium.datasource.local.room.dto.DTOPeople
import com.tordatix.helium.datasource.local.room.dto.transform
import io.reactivex.Completable
import io.reactivex.Flowable

class RoomPeopleRepository(
    database: AppDatabase
): PeopleDao {
    private val roomDao = database.peopleDao()

//region Nearby
    override fun getNearby(tag: String?): Flowable<List<People.Nearby>> {
        // With a null tag nothing is appended, so the query has no tag filter and no arguments;
        // otherwise the single placeholder binds the tag.
        val selection = StringBuffer()
        val arguments = mutableListOf<Any?>()
        if (tag != null) {
            selection.append("tag = ?")
            arguments.add(tag)
        }
        // Rows come from people_nearby sorted by ranking, highest first. The limit asks for up to
        // Int.MAX_VALUE (2147483647) rows starting at offset 0.
        val query = SupportSQLiteQueryBuilder
            .builder("people_nearby")
            .selection(selection.trim().toString(), arguments.toTypedArray())
            .orderBy("ranking DESC")
            .limit("0, ${Int.MAX_VALUE}")
            .create()
        // distinctUntilChanged drops an emitted list equal to the one before it, so unchanged
        // results are not mapped and pushed again.
        return roomDao.nearby(query)
            .distinctUntilChanged()
            .map { results -> results.map(DTOPeople.Nearby::transform) }
    }
    override fun deleteNearby(vararg people: People.Nearby): Completable =
        roomDao.insertNearby(*people.map { it.transform() as DTOPeople.Nearby }.toTypedArray())
    /**
     * Passes the three nearby-group codes to the DAO, whose query decides which rows are removed.
     */
    override fun clearNearby(): Completable =
        roomDao.deleteNearbyNotInStates(
            PeopleInteractiveState.NEARBY.code,
            PeopleInteractiveState.HI_UNREAD.code,
            PeopleInteractiveState.HI_READ.code
        )
    // Updates the record in place; fails when no record was updated.
    override fun setNearbyState(id: String, state: Int): Completable =
        if (state in listOf(PeopleInteractiveState.NEARBY.code, PeopleInteractiveState.HI_UNREAD.code, PeopleInteractiveState.HI_READ.code))
            /**
             * For example, setNearbyState(id, HI_READ.code) updates the row, while a code from the
             * conversation group deletes the nearby record instead.
             */
            Completable.create { emitter ->
                val updateCount = roomDao.updateNearby(id, state)
                if (updateCount > 0) {
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("No existing record..."))
                }
            }
        else roomDao.deleteNearby(id)
//endregion

//region His
    override fun getHis(): Flowable<List<People.Hi>> =
        roomDao.getHiWithMetadata()
            .map { hiPeopleListWithMetadata ->
                hiPeopleListWithMetadata.map { (people, metadataChatMsg) ->
                    people.copy(
                        metadata = metadataChatMsg?.metadata,
                        lastChatMessage = metadataChatMsg?.chatMessage
                    )
                }
            }
            .map { results -> results.map(DTOPeople.Hi::transform) }
    /**
     * Emits the single hi record for id and converts each emission.
     */
    override fun getHi(id: String): Flowable<People.Hi> =
        roomDao.getHi(id).map { result -> result.transform() }
    override fun deleteHis(vararg people: People.Hi): Completable =
        roomDao.insertHis(*people.map { it.transform() as DTOPeople.Hi }.toTypedArray())
    override fun clearHis(): Completable =
        roomDao.deleteAllHi()
    /**
     * Only HI_READ and HI_UNREAD are updated in place, and an update that touches zero rows
     * errors; any other code deletes the hi record by id.
     */
    override fun setHiState(id: String, state: Int): Completable =
        if (state in listOf(PeopleInteractiveState.HI_READ.code, PeopleInteractiveState.HI_UNREAD.code))
            Completable.create { emitter ->
                val updateCount = roomDao.updateInteractionState(id, state)
                if (updateCount > 0) {
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("No existing record..."))
                }
            }
        else roomDao.deleteHi(id)
//endregion

//region Conversation
    override fun getConversations(): Flowable<List<People.Conversation>> =
        roomDao.getConversations()
            .map { results -> results.map(DTOPeople.Conversation::transform) }
    override fun deleteConversation(id: String): Completable =
        roomDao.deleteHi(id)
    override fun deleteConversations(vararg people: People.Conversation): Completable =
        roomDao.insertConversations(*people.map { it.transform() as DTOPeople.Conversation }.toTypedArray())
    override fun setConversationMuted(id: String, muted: Boolean): Completable =
        roomDao.setNewActivity(id, muted)
    override fun clearConversations(): Completable =
        roomDao.deleteAllConversations()
    /**
     * The three conversation codes update in place and need an existing row; any other code
     * deletes the conversation by id.
     */
    override fun setConversationState(id: String, state: Int): Completable =
        if (state in listOf(PeopleInteractiveState.CONVERSATION_UNREAD.code, PeopleInteractiveState.CONVERSATION_READ_REPLY.code, PeopleInteractiveState.CONVERSATION_READ_INITIATE.code))
            Completable.create { emitter ->
                val updateCount = roomDao.updateConversation(id, state)
                if (updateCount > 0) {
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("No existing record..."))
                }
            }
        else roomDao.deleteConversation(id)
//endregion
}
