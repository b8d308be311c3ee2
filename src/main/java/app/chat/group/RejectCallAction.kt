/*
 * Requests a hangup for this view model's userId, the same request that cancelCall makes.
 */
package app.chat.group

internal suspend fun UserChatViewModel.rejectCall() : Unit {
    this.requestHangup(this.userId)
}
