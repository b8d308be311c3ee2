package app.register

import android.app.Activity
import com.tordatix.helium.datamodel.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadPublicKey(viewModel: RegisterViewModel, activity: Activity) {
    try {
        val updatePubKeyResponse = withContext(Dispatchers.IO) {
            j.a.e0.a.j(
                b.k.a.f.a.T(
                    viewModel.authRepository.updatePublicKey(
                        b.k.a.f.a.H(
                            viewModel.keyPair
                        )
                    )
                )
            )
        }

        // The private key and profile are stored only after the server returns a value, and
        // credentials are saved last.
        if (updatePubKeyResponse.hasValue()) {
            val me = updatePubKeyResponse.value!! as Me
            viewModel.preferences.setPrivateRasKey(b.k.a.f.a.G(viewModel.keyPair))
            viewModel.preferences.setMe(me)
            viewModel.saveCredentials(activity)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
