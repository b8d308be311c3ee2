/*
 * Sends the encoded public key through getMe on the IO dispatcher and waits for the Rx result.
 * When the result holds a value, it stores the encoded private key and the returned Me, then saves
 * credentials back on the caller's context. A result without a value changes nothing, and any
 * exception is printed and swallowed.
 */
package app.register

import app.groups.places.encodePrivateKey
import app.groups.places.encodePublicKey
import app.rx.mapping.toResult
import android.app.Activity
import com.tordatix.helium.datamodel.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

suspend fun uploadPublicKey(viewModel: RegisterViewModel, activity: Activity) {
    try {
        val updatePubKeyResponse = withContext(Dispatchers.IO) {
            viewModel.authRepository.getMe(
                encodePublicKey(
                    viewModel.keyPair
                )
            ).toResult().await()
        }

        if (updatePubKeyResponse.hasValue()) {
            val me = updatePubKeyResponse.value!! as Me
            viewModel.preferences.privateRasKey = encodePrivateKey(viewModel.keyPair)
            viewModel.preferences.me = me
            viewModel.saveCredentials(activity)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
