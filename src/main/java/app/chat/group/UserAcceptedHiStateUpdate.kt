/*
 * Saves the given user through userRepository, suspending until the update completes and
 * rethrowing its failure.
 */
package app.chat.group

import com.tordatix.helium.datamodel.User
import kotlinx.coroutines.rx2.await

internal suspend fun UserChatViewModel.updateUserAcceptedHiState(user: User) : Unit {
    this.userRepository.updateUser(user).await()
}
