package app.chat.group

import app.rx.mapping.toResult as wrapResponse
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CoroutineScope

class PostTagLambda(
    private val viewModel: UserChatViewModel,
    private val tag: String
) {

    /**
     * Posts the tag for viewModel.userId; the response is wrapped, then awaited.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.userRepository.postTag(
            viewModel.userId,
            tag
        ).wrapResponse().await()
}
