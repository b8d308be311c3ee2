/*
 * Storage contract for users and their metadata, bound to PeopleRepositoryImpl. Reads are Flowable
 * streams, and writes return Completable.
 */
package app.di.module

import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.User
import io.reactivex.Completable
import io.reactivex.Flowable

interface UserDao {
    fun getUser(id: String): Flowable<User>

    fun deleteUserById(id: String): Completable
    /**
     * Unlike the other user calls, this one takes no user id.
     */
    fun updateUserName(name: String): Completable
    fun removeUser(userId: String): Completable

    fun insertUsers(vararg users: User): Completable

    fun insertUserMetadata(vararg peopleUserMetadata: PeopleUserMetadata): Completable
}
