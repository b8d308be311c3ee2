/*
 * Blocks or unblocks this view model's userId, as the flag says.
 */
package app.chat.group

suspend fun UserChatViewModel.switchBlockCoroutine(block: Boolean) =
    blockUser(block, userId)
