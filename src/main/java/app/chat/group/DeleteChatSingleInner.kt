/*
 * Awaits deletion of the chat record, then deletes the named app file and returns that result; a
 * failed record deletion throws first, leaving the file in place.
 */
package app.chat.group

import kotlinx.coroutines.rx2.await

internal suspend fun UserChatViewModel.deleteChatSingleInner(chatId: String, fileName: String): Boolean {
    this.chatRepository.delete(chatId).await()
    return this@deleteChatSingleInner.application.deleteFile(fileName)
}
