/*
 * Runs the view model's doPostTag with a null tag.
 */
package app.chat.group

class PostTagContinuation(private val viewModel: UserChatViewModel) {
    suspend operator fun invoke() {
        viewModel.doPostTag(
            tag = null
        )
    }

}
