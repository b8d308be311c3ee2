/*
 * Feeds join tokens straight into the registration form's view model and watches for the dialog
 * looked up by its tag. The unknown token goes first so that the check for no dialog is not
 * confused by an earlier one. After that, the test reads the dialog's texts and clicks Continue.
 * It then checks both the activity that was started and the server's record of the account behind
 * the stored token.
 */
package com.tordatix.helium.auth

import android.view.View
import android.widget.TextView
import app.prefs.store.PreferenceStore
import app.register.InstantSignupDialog
import app.register.RegisterFragment
import com.tordatix.helium.R
import com.tordatix.helium.splitpeople.SPMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import testsupport.RegisterScreenTest
import testsupport.me
import testsupport.waitFor

/**
 * Job 3 against the backend replacement: a join token from a deep link is verified
 * (GET /jointoken/{token}) on the registration screen; a known instant-signup token opens the
 * instant signup dialog with its title, an unknown one opens nothing; the dialog's Continue creates
 * the account with that token and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class JoinTokenTest : RegisterScreenTest() {

    @Test
    fun joinTokenOpensInstantSignup() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        waitFor("the registration form") { activity.supportFragmentManager.findFragmentById(R.id.layoutMain) is RegisterFragment }
        // This is a lambda, not a value, so each call looks the dialog up again by its tag, the
        // class's simple name, and gets null while none is shown.
        val dialog = { activity.supportFragmentManager.findFragmentByTag(InstantSignupDialog::class.java.simpleName) }

        // The deep link hands its token to the registration form's view model (AppsFlyerJoinCoroutine).
        val form = activity.registrationFragment
        form.viewModel.processJoinToken("no-such-token")
        // No event marks "nothing happened", so this wait only counts polls: the condition first
        // holds on the 41st check. That gives the unknown token's lookup time to finish before the
        // assertion.
        var waited = 0
        waitFor("the unknown token's answer") { ++waited > 40 }
        assertNull(dialog())

        form.viewModel.processJoinToken("welcome")
        waitFor("the instant signup dialog") { dialog()?.view != null }
        // A missing view yields null in the list, so the comparison fails with both texts shown
        // instead of throwing.
        val texts = (dialog() as InstantSignupDialog).requireView().let { view ->
            listOf(R.id.title, R.id.description).map { view.findViewById<TextView>(it)?.text?.toString() }
        }
        assertEquals(listOf("Welcome", "Join in one tap."), texts)

        // Continue signs up with the join token alone (no name), and the main screen opens.
        dialog()!!.requireView().findViewById<View>(R.id.btnProceed)!!.performClick()
        // peekNextStartedActivity leaves the started intent in place, so nextStartedActivity on
        // the next line can still consume and check it.
        waitFor("the main screen", 30) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SPMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The token the app stored after sign-up is used to read the account from the server,
        // whose userId must equal the stored profile's id.
        val me = backend.me(GlobalContext.get().get<PreferenceStore>().token!!)
        assertEquals(GlobalContext.get().get<PreferenceStore>().me?.id, me.getString("userId"))
        // isNull holds whether "name" is absent or explicitly JSON null.
        assertTrue(me.getJSONObject("profile").isNull("name"))
    }
}
