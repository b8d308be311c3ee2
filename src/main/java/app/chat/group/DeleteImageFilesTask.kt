/*
 * Deletes the app file named by body.image for each image message in the list from
 * messagesSubject.H(). A null list skips both the deletions and the log line, while an empty list
 * still logs.
 */
package app.chat.group

import android.util.Log

internal class DeleteImageFilesTask(private val viewModel: UserChatViewModel) : () -> Unit {
    override fun invoke():Unit  {
        this.viewModel.messagesSubject.H()
            ?.filter { it.isImage }
            ?.map { it.body.image }
            ?.forEach { this.viewModel.application.deleteFile(it) }?.also {
                Log.d(this.viewModel.className, "chat message was deleted.")
            }
    }
}
