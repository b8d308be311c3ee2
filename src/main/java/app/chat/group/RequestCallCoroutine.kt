/*
 * Sends the accept flag as a call response for userId.
 */
package app.chat.group

suspend fun UserChatViewModel.requestCallCoroutine(accept: Boolean) =
    requestCallResponse(userId, accept)
