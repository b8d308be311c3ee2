package app.chat.group

internal suspend fun UserChatViewModel.cancelCall() : Unit {
    // Cancelling hangs up on this.userId, as rejecting does.
    this.requestHangup(this.userId)
}
