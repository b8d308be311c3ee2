package app.register

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.JoinTokenType
import com.tordatix.helium.datamodel.RegisterUser

class CaptchaSuccessListener(val fragment: RegisterFragment) : b.k.a.e.n.g_2<b.k.a.e.k.d_2.a> {
    override fun d(response: b.k.a.e.k.d_2.a) {
        val userResponseToken = (response.a as b.k.a.e.k.d_2.b_2).J()
        // An empty token is treated as a failed check, and nothing is sent.
        if (userResponseToken.isNotEmpty()) {
            // Stored on the register object so the no-link branch and the copy branches both carry
            // the token.
            fragment.register.recaptchaResponse = userResponseToken
            if (fragment.dynamicLinkData == null) {
                fragment.viewModel.registerNewUser(fragment.activity as Activity, fragment.register)
            } else {
                // Instant signup sends a new RegisterUser holding only the captcha and join
                // tokens, without the form fields.
                if (fragment.dynamicLinkData!!.type == JoinTokenType.INSTANT_SIGNUP.code) {
                    val linkToken = fragment.dynamicLinkData!!.tokenJoin
                    // The link's token takes priority; the view model's join token is the
                    // fallback.
                    val tempLink = if (linkToken == null) fragment.viewModel.joinToken else linkToken
                    Log.d("RegisterFragment", "viewModel.registerNewUser a = $tempLink")
                    fragment.viewModel.registerNewUser(
                        fragment.activity as Activity,
                        RegisterUser(recaptchaResponse = userResponseToken, joinToken = tempLink)
                    )
                } else if (fragment.dynamicLinkData!!.type == JoinTokenType.PROMOTION.code || fragment.dynamicLinkData!!.type == JoinTokenType.REFERRAL.code) {
                    val joinToken = fragment.dynamicLinkData!!.tokenJoin ?: fragment.viewModel.joinToken
                    Log.d("RegisterFragment", "viewModel.registerNewUser b = $joinToken")
                    fragment.viewModel.registerNewUser(fragment.activity as Activity, fragment.register.copy(joinToken = joinToken))
                } else {
                    val joinToken = fragment.dynamicLinkData!!.tokenJoin ?: fragment.viewModel.joinToken
                    Log.d("RegisterFragment", "viewModel.registerNewUser c = $joinToken")
                    fragment.viewModel.registerNewUser(fragment.activity as Activity, fragment.register.copy(joinToken = joinToken))
                }
            }
        } else {
            // Empty token: re-enable the button and report the failure.
            fragment.viewModel.confirmButtonEnabled.j(true)
            Toast.makeText(fragment.activity, R.string.recaptcha_failed, Toast.LENGTH_SHORT).show()
            fragment.viewModel.validateInputs(fragment.register)
            fragment.viewModel.confirmButtonEnabled.j(true)
        }
    }
}
