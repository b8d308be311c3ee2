/*
 * Saves the boxed user, then clears that user's new-activity flag, waiting for each write before
 * starting the next.
 */
package app.chat.group

import com.tordatix.helium.datamodel.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.rx2.await

class ChatReadUserBlock(
    val viewModel: UserChatViewModel,
    val userRef: Ref.ObjectRef<User>
) {

    suspend fun invoke() {
        viewModel.apply {
            // The box's element is read when each call runs, not when this block is built.
            userRepository.saveUser(userRef.element).await()
            peopleRepository.setNewActivity(userRef.element.id, false).await()
        }
    }
}
