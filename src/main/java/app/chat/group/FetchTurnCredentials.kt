/*
 * Loads TURN credentials on the IO dispatcher and hands a present value to turnCredentials through
 * d. An error result is rethrown so that the catch below prints it with any other Exception.
 */
package app.chat.group

import kotlinx.coroutines.withContext

internal suspend fun UserChatViewModel.fetchTurnCredentials() : Unit {
    try {
        val r = withContext(kotlinx.coroutines.Dispatchers.IO) { this@fetchTurnCredentials.fetchTurnCredentialsResult() }
        if (r.hasValue()) {
            // A result that has a value which is null returns without passing anything on.
            val credentials = r.value ?: return
            this.turnCredentials.d(credentials)
        } else if (r.hasError()) {
            throw r.error!!
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
