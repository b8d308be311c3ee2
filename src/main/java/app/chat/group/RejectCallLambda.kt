package app.chat.group

import app.rx.mapping.toResult as wrapResult
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CoroutineScope

class RejectCallLambda(
    private val viewModel: UserChatViewModel,
    private val callId: String
){

    /**
     * Suspends until the repository lookup for callId returns its wrapped result.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.userRepository.getCall(callId, scope)
            .wrapResult().await()
}
