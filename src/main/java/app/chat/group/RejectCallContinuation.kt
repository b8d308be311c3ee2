/*
 * Runs the view model's doRejectCall with a null room name.
 */
package app.chat.group

class RejectCallContinuation(private val viewModel: UserChatViewModel) {
    suspend operator fun invoke() {
        viewModel.doRejectCall(
            roomName = null
        )
    }

}
