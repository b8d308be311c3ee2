/*
 * Updates the link message date for userId; the date may be null.
 */
package app.chat.group

suspend fun UserChatViewModel.updateChatReadCoroutine(date: Long?) =
    updateLinkMessageDate(userId, date)
