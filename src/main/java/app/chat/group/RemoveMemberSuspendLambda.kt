package app.chat.group

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Block run when removing a member: asks the repository to remove the member and waits until the call completes.
 */
fun removeMemberBlock(
    viewModel: UserChatViewModel, memberId: String
): suspend CoroutineScope.() -> Unit = {
    viewModel.userRepository.removeMember(memberId, viewModel.viewModelScope).await()
}
