/*
 * Serves user reads and writes on top of the Room user DAO. Reads join a user row with its
 * metadata, merge them with UserMetadataMerger and convert the result to User. Writes convert
 * domain objects to DTOs before upserting, and three methods only set the user's interactive state
 * code.
 */
package app.data.local.repository

import app.di.module.UserDao
import app.dating.data.task.UserInsertAction
import app.dating.data.task.UserMetadataMerger
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.local.room.AppDatabase
import com.tordatix.helium.datasource.local.room.dto.transform
import io.reactivex.Completable
import io.reactivex.Flowable

class PeopleRepositoryImpl(database: AppDatabase) : UserDao {

    val roomDao = database.userDao()

    override fun getUser(userId: String): Flowable<User> {
        // The first distinctUntilChanged skips identical Room rows before merging, and the second
        // skips equal User values after conversion.
        return roomDao.getUserWithMetadata(userId).distinctUntilChanged().map(UserMetadataMerger(userId))
            .map { it.transform() }
            .distinctUntilChanged()
    }

    override fun deleteUserById(userId: String): Completable {
        return roomDao.markInteractiveState(
            userId,
            PeopleInteractiveState.CONVERSATION_READ_INITIATE.code
        )
    }

    override fun updateUserName(userId: String): Completable {
        return roomDao.markInteractiveState(
            userId,
            PeopleInteractiveState.NEARBY.code
        )
    }

    override fun removeUser(userId: String): Completable {
        return roomDao.markInteractiveState(
            userId,
            PeopleInteractiveState.BLOCKED.code
        )
    }

    override fun insertUsers(vararg users: User): Completable {
        // The users are converted once, so the same DTO array is upserted and then handed to
        // UserInsertAction, which runs only after the upsert completes.
        val list = users.map { it.transform() }.toTypedArray()
        return roomDao.upsertUsers(*list)
            .doOnComplete(UserInsertAction(list, roomDao))
    }

    override fun insertUserMetadata(vararg metadata: PeopleUserMetadata): Completable {
        val metadataList = metadata.map { it.transform() }.toTypedArray()
        val insertActions = metadataList.map {
            roomDao.upsertUserMetadata(it.userId, it.lastChatRead, it.publicKey, it.lastChatMessageId)
        }.toTypedArray()
        // mergeArray runs all upserts together, completes when every one completes and fails on
        // the first error; with no metadata it completes at once.
        return Completable.mergeArray(*insertActions)
    }
}
