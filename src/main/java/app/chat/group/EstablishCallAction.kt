/*
 * Notifies call state for this view model's userId, with video choosing a video call.
 */
package app.chat.group

internal suspend fun UserChatViewModel.establishCall(video: Boolean) : Unit {
    this.notifyCallState(this.userId, video)
}
