package app.di.module

import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.User
import j.a.a
import j.a.g_2

/**
 * DataSourceModule binds this to PeopleRepositoryImpl, so that class serves user data too.
 */
interface UserDao {
    fun getUser(id: String): g_2<User>

    fun deleteUserById(id: String): a
    fun updateUserName(name: String): a
    fun removeUser(userId: String): a

    /**
     * Vararg inserts accept zero, one or many rows in one call.
     */
    fun insertUsers(vararg users: User): a

    fun insertUserMetadata(vararg peopleUserMetadata: PeopleUserMetadata): a
}
