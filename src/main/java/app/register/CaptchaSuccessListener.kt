/*
 * Receives the reCAPTCHA token from SafetyNet and starts registration through the fragment's view
 * model. A non-empty token is first stored on fragment.register. Then fragment.dynamicLinkData
 * decides which join token and which user object are sent. An empty token instead re-enables the
 * confirm button, shows a toast and revalidates the form.
 */
package app.register

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.JoinTokenType
import com.tordatix.helium.datamodel.RegisterUser

class CaptchaSuccessListener(val fragment: RegisterFragment) : OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
    override fun onSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
        val userResponseToken = response.tokenResult
        if (userResponseToken.isNotEmpty()) {
            fragment.register.recaptchaResponse = userResponseToken
            // Returns without registering if the fragment has left its activity, although the
            // token is already stored by then.
            val activity: Activity = fragment.activity ?: return
            if (fragment.dynamicLinkData == null) {
                fragment.viewModel.registerNewUser(activity, fragment.register)
            } else {
                // Instant signup sends a new RegisterUser holding only the token and the join
                // token, not the form in fragment.register. The link's token wins, and the view
                // model's is the fallback.
                if (fragment.dynamicLinkData!!.type == JoinTokenType.INSTANT_SIGNUP.code) {
                    val linkToken = fragment.dynamicLinkData!!.tokenJoin
                    val tempLink = if (linkToken == null) fragment.viewModel.joinToken else linkToken
                    Log.d("RegisterFragment", "viewModel.registerNewUser a = $tempLink")
                    fragment.viewModel.registerNewUser(
                        activity,
                        RegisterUser(recaptchaResponse = userResponseToken, jointoken = tempLink)
                    )
                } else if (fragment.dynamicLinkData!!.type == JoinTokenType.PROMOTION.code || fragment.dynamicLinkData!!.type == JoinTokenType.REFERRAL.code) {
                    val joinToken = fragment.dynamicLinkData!!.tokenJoin ?: fragment.viewModel.joinToken
                    Log.d("RegisterFragment", "viewModel.registerNewUser b = $joinToken")
                    fragment.viewModel.registerNewUser(activity, fragment.register.copy(jointoken = joinToken))
                } else {
                    val joinToken = fragment.dynamicLinkData!!.tokenJoin ?: fragment.viewModel.joinToken
                    Log.d("RegisterFragment", "viewModel.registerNewUser c = $joinToken")
                    fragment.viewModel.registerNewUser(activity, fragment.register.copy(jointoken = joinToken))
                }
            }
        } else {
            // Empty token: re-enable the button and report the failure.
            fragment.viewModel.confirmButtonEnabled.postValue(true)
            Toast.makeText(fragment.activity, R.string.recaptcha_failed, Toast.LENGTH_SHORT).show()
            fragment.viewModel.validateInputs(fragment.register)
            fragment.viewModel.confirmButtonEnabled.postValue(true)
        }
    }
}
