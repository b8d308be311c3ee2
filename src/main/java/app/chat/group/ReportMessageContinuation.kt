/*
 * Runs the view model's doReportMessage with group id, message id and reason all null.
 */
package app.chat.group

class ReportMessageContinuation(private val viewModel: GroupChatViewModel) {
    suspend operator fun invoke() {
        viewModel.doReportMessage(
            groupId = null,
            messageId = null,
            reason = null
        )
    }

}
