package app.chat.group

internal suspend fun UserChatViewModel.cancelCall() : Unit {
    // Cancelling calls requestCall, not requestHangup, always for this.userId.
    this.requestCall(this.userId)
}
