package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOUser
import com.tordatix.helium.datasource.local.room.dto.UserWithMetadata
import io.reactivex.Completable
import j.a.g_2
import j.a.h0.b_2

abstract class UserDao {

    /**
     * Created once per UserDao instance, so separate instances do not share it.
     */
    val userUpdates = b_2<DTOUser>()

    abstract fun getUserWithMetadata(userId: String): g_2<UserWithMetadata>

    abstract fun upsertUsers(vararg users: DTOUser): Completable

    /**
     * status takes a PeopleInteractiveState code, as PeopleRepositoryImpl passes.
     */
    abstract fun markInteractiveState(userId: String, status: Int): Completable

    /**
     * Only lastChatRead may be null.
     */
    abstract fun upsertUserMetadata(
        userId: String,
        lastChatRead: Long?,
        publicKey: String,
        lastChatMessageId: String
    ): Completable
}
