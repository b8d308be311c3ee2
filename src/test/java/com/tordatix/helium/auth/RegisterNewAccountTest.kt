/*
 * Takes a new account from the launcher through the real registration form. It types the name,
 * then opens each picker and chooses an entry through the pick helper by dialog tag and label. It
 * checks that the view model enables Continue, clicks it, and spins the main looper until the
 * activity finishes. Finally, it compares three accounts of the result: the stored token and
 * profile, the stored private key against the profile's pubkey, and the server's own /me answer.
 */
package com.tordatix.helium.auth

import android.os.Looper.getMainLooper
import app.groups.places.verifyKeyPair
import app.prefs.store.PreferenceStore
import app.register.RegisterFragment
import com.tordatix.helium.R
import com.tordatix.helium.splitpeople.SPMainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.RegisterScreenTest
import testsupport.pick

/**
 * Job 2, registering a new account, from the launcher against the backend stand-in in
 * stubs/backend: the name is typed and the pickers are tapped, Continue passes the reCAPTCHA check,
 * RegistrationWorker signs up and fetches me, the RSA key is kept, and the app moves on to
 * SPMainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterNewAccountTest : RegisterScreenTest() {

    @Test
    fun registerNewAccount() {
        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(getMainLooper()).idle()
        // The cast relies on the idle above, which ensures the form is already attached to
        // layoutMain.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as RegisterFragment

        // The name is typed; "I am", "My age" and "Seeking" are each tapped, a choice tapped, Save.
        fragment.binding.acetName.setText("Ann")
        // Each field is clicked to open its picker, and pick then receives that picker's tag and
        // the label to choose. Labels come from string resources so they match the displayed text.
        fragment.binding.txtGender.performClick()
        pick(activity.supportFragmentManager, "selectgender", activity.getString(R.string.women))
        fragment.binding.txtAge.performClick()
        pick(activity.supportFragmentManager, "selectage", "21")
        fragment.binding.txtSeeking.performClick()
        pick(activity.supportFragmentManager, "seeking", activity.getString(R.string.men))
        // This is asserted before clicking, so a failure here points at form validation rather
        // than at sign-up.
        assertEquals(true, fragment.viewModel.confirmButtonEnabled.value)

        // Continue runs the reCAPTCHA check, whose token goes with the sign-up.
        fragment.binding.txtConfirm.performClick()

        // The loop idles the main looper so posted callbacks run, then sleeps 50 ms so background
        // work can progress. It gives up after 30 s, which is at most about 600 passes.
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("registration did not finish", activity.isFinishing)
        assertEquals(SPMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        val preferences = GlobalContext.get().get<PreferenceStore>()
        val token = preferences.token
        assertNotNull(token)
        val me = preferences.me
        assertEquals("Ann", me?.name)
        assertTrue(verifyKeyPair(preferences.privateRasKey, me?.pubkey))

        // The backend knows the new account under that token.
        val connection = URL(backend.url + "/me").openConnection() as HttpURLConnection
        connection.setRequestProperty("x-access-token", token)
        val body = JSONObject(connection.inputStream.bufferedReader().readText())
        assertEquals(me?.id, body.getString("userId"))
        assertEquals(me?.pubkey, body.getString("pubkey"))
        val profile = body.getJSONObject("profile")
        // The form's choices arrive in server form: "women" becomes gender "f", age 21 is a
        // number, and "men" becomes seeking ["m"].
        assertEquals(listOf("Ann", 21, "f"), listOf(profile.getString("name"), profile.getInt("age"), profile.getString("gender")))
        assertEquals("[\"m\"]", body.getJSONObject("seeking").getJSONArray("seeking_gender").toString())
    }
}
