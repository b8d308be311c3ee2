/*
 * Stores a user fetched from the network by inserting it into the local user DAO as a one-element
 * array, suspending until the insert completes.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.User
import kotlinx.coroutines.rx2.await

internal suspend fun UserRepositoryImpl.networkFetchUserContinuation(user: User) {
    localRepo.insertUsers(*listOf<User>(user).toTypedArray())
        .await()
}
