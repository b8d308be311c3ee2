/*
 * Fetches one user by id from the user repository and returns the awaited wrapped result, typed
 * only as Any?.
 */
package app.chat.group

import app.rx.mapping.toResult
import kotlinx.coroutines.rx2.await

class UserResponseBlock(
    val viewModel: UserChatViewModel,
    val userId: String
) {

    suspend fun invoke(): Any? {
        viewModel.userRepository.apply {
            val listener = fetchUser(userId)
            return (listener.toResult().await())
        }
    }
}
