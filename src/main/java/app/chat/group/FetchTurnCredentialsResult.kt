package app.chat.group

import app.rx.mapping.toResult
import kotlinx.coroutines.rx2.await

/**
 * fetchTurnCredentials awaits this on Dispatchers.IO and inspects hasValue and hasError.
 */
internal suspend fun UserChatViewModel.fetchTurnCredentialsResult() = this.authRepository.getTurnCredentials().toResult().await()
