/*
 * Posts the held tag for the view model's user id through the user repository, wraps the response
 * and awaits it.
 */
package app.chat.group

import api.util.wrapResponse
import async.util.await
import kotlinx.coroutines.CoroutineScope

class PostTagLambda(
    private val viewModel: UserChatViewModel,
    private val tag: String
) {

    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.userRepository.postTag(
            viewModel.userId,
            tag
        ).wrapResponse().await()
}
