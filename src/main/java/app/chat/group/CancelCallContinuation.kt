/*
 * Suspends on the view model's doCancelCall, passing null.
 */
package app.chat.group

suspend fun UserChatViewModel.cancelCallContinuation() =
    doCancelCall(null)
