/*
 * Runs the view model's doEstablishCall with a null room name, not established.
 */
package app.chat.group

class EstablishCallContinuation(private val viewModel: UserChatViewModel) {
    suspend operator fun invoke() {
        viewModel.doEstablishCall(
            roomName = null,
            established = false
        )
    }

}
