/*
 * Suspends on removeMember for this view model's userId.
 */
package app.chat.group

suspend fun UserChatViewModel.removeMemberCoroutine() =
    removeMember(userId)
