package app.chat.ui

/**
 * Passes the view model its own current userId.
 */
suspend fun chatUpdateCoroutine(chatFragment: ChatFragment) {
    chatFragment.userChatViewModel.updateUserAcceptedHiState(chatFragment.userChatViewModel.userId)
}
