package app.chat.group

import kotlinx.coroutines.rx2.await

/**
 * fetchTurnCredentials awaits this on d.a.h0.b and inspects hasValue and hasError.
 */
internal suspend fun UserChatViewModel.fetchTurnCredentialsResult() = b.k.a.f.a.T(this.authRepository.getTurnCredentials()).await()
