/*
 * Suspends on the group view model's doFetchGroup, passing null.
 */
package app.chat.group

suspend fun GroupChatViewModel.fetchGroupContinuation() =
    doFetchGroup(null)
