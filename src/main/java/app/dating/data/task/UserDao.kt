/*
 * Declares user storage: reads stream a user joined with its metadata, and writes return
 * Completables for upserts and interactive state changes.
 */
package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOUser
import com.tordatix.helium.datasource.local.room.dto.UserWithMetadata
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

abstract class UserDao {

    /**
     * Hot subject held by each DAO instance; subscribers receive only DTOUser values emitted after
     * they subscribe, and nothing is replayed.
     */
    val userUpdates = PublishSubject.create<DTOUser>()

    abstract fun getUserWithMetadata(userId: String): Flowable<UserWithMetadata>

    abstract fun upsertUsers(vararg users: DTOUser): Completable

    abstract fun markInteractiveState(userId: String, status: Int): Completable

    /**
     * Only userId is required; a null value clears the stored one.
     */
    abstract fun upsertUserMetadata(
        userId: String,
        lastChatRead: Long?,
        publicKey: String?,
        lastChatMessageId: String?
    ): Completable
}
