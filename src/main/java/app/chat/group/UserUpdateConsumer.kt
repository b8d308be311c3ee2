/*
 * Consumes user updates: an unread hi state becomes read, and any other state, including null,
 * passes through unchanged. The user is then published to the view model's subject, stored on the
 * socket manager, and marked as being in the chat screen.
 */
package app.chat.group

import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.User
import io.reactivex.functions.Consumer

class UserUpdateConsumer(private val viewModel: UserChatViewModel) : Consumer<User> {
    override fun accept(user: User) {
        val updatedUser = user.copy(
            interactionState = user.interactionState?.takeIf { it == PeopleInteractiveState.HI_UNREAD.code }
                ?.let { PeopleInteractiveState.HI_READ.code } ?: user.interactionState
        )
        viewModel.userSubject.onNext(updatedUser)
        viewModel.socketManager.currentUser = updatedUser
        viewModel.socketManager.setUserIsInChatScreen(true)
    }
}
