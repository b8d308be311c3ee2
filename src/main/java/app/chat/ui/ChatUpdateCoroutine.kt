package app.chat.ui

/**
 * Passes the view model the chat's people id, the user id it was created with.
 */
suspend fun chatUpdateCoroutine(chatFragment: ChatFragment) {
    chatFragment.userChatViewModel.doUpdateUserAcceptedHiState(chatFragment.peopleId)
}
