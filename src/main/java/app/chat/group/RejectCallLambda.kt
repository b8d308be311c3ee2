/*
 * Fetches the call with the held id through the user repository's getCall, wraps the result and
 * suspends until it completes.
 */
package app.chat.group

import api.util.wrapResult
import async.util.await
import kotlinx.coroutines.CoroutineScope

class RejectCallLambda(
    private val viewModel: UserChatViewModel,
    private val callId: String
){

    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.userRepository.getCall(callId, scope)
            .wrapResult().await()
}
