/*
 * Suspends until the repository's user fetch finishes. The repository gets this call's coroutine
 * scope, and any error comes back as a Result value.
 */
package app.profile.detail

import app.rx.mapping.Result
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.User
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Fetches the user from the server. The repository writes the user to the local table in a child
 * of this scope, so the call returns only after that write, and localFetchUser's stream then
 * emits the new user.
 */
suspend fun UserProfileDetailViewModel.FetchUserResponseCoroutine(userId: String): Result<User> =
    coroutineScope {
        userRepository.getUser(userId, this).toResult().await()
    }
