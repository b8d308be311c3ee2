/*
 * Background job that registers a user, then fetches their profile, and stores the private key
 * only once both calls succeed. The user JSON and the key come from the work input data and are
 * parsed once in the constructor, while the APIs and preference store are injected through Koin.
 * Each network call runs on the IO dispatcher and its Rx result is awaited in turn, so the profile
 * is requested only after registration succeeds. Any thrown error ends as a failure result.
 */
package com.tordatix.helium.core.repository.workmanager.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.prefs.store.PreferenceStore
import app.di.api.MeApi
import app.di.api.RemoteApi
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.RegisterUser
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegistrationWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    val registerUser: RegisterUser?
    val privateKey: String?

    val authRepository: RemoteApi by inject()
    val meRepository: MeApi by inject()
    val preferences: PreferenceStore by inject()

    init {
        // Null when the input key is absent; malformed JSON throws here, during construction.
        registerUser = inputData
            .getString("input-data-register-user")
            ?.let { json ->
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(RegisterUser::class.java).fromJson(json)
            }
        privateKey = inputData.getString("input-data-private-key")
    }

    override suspend fun doWork(): Result {
        return try {
            val registerUserResult = withContext(Dispatchers.IO) {
                // A missing user turns into an exception here, which the catch below converts to
                // failure.
                authRepository.register(registerUser!!).toResult().await()
            }
            // Throw if error encountered
            if (registerUserResult.isFailure)
                throw registerUserResult.error()!!
            val meResult = withContext(Dispatchers.IO) {
                meRepository.getMe().toResult().await()
            }

            if (meResult.isFailure)
                throw meResult.error()!!
            if (registerUserResult.isSuccess
                && meResult.isSuccess) {

                val newlyRegisteredMe = meResult.get()!!
                Log.d(
                    "RegisterViewModel", "onSuccess() -> newlyRegisteredMe = ${newlyRegisteredMe}"
                )

                // A missing key is stored as an empty string.
                preferences.privateRasKey = privateKey ?: ""
            }
            Result.success()
        } catch (err: Throwable) {
            err.printStackTrace()
            // Failure rather than retry, so WorkManager will not rerun this job.
            Result.failure()
        }
    }
}
