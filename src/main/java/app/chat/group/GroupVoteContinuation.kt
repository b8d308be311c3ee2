/*
 * Runs the view model's doGroupVote with no group id and no choice.
 */
package app.chat.group

class GroupVoteContinuation(private val viewModel: GroupChatViewModel) {
    suspend operator fun invoke() {
        viewModel.doGroupVote(
            groupId = null,
            choice = null
        )
    }

}
