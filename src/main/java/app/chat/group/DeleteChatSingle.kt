/*
 * Runs deleteChatSingleInner on the IO dispatcher and prints, rather than rethrows, any Exception
 * from it, so the caller is not told of failures.
 */
package app.chat.group

import kotlinx.coroutines.withContext

internal suspend fun UserChatViewModel.deleteChatSingle(chatId: String, fileName: String) : Unit {
    try {
        withContext(kotlinx.coroutines.Dispatchers.IO) { this@deleteChatSingle.deleteChatSingleInner(chatId, fileName) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
