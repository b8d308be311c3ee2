/*
 * Launches RegisterActivity through Robolectric in three stored states: nothing stored, a
 * signed-in account, and an account whose stored private key belongs to another pair. When the
 * outcome is a fragment shown in place, the test idles the main looper once and inspects the
 * fragment. When the outcome is a new activity, the test polls until Robolectric records a started
 * intent. Key checks use verifyKeyPair against the public key the server returns from /me.
 */
package com.tordatix.helium.auth

import android.os.Looper.getMainLooper
import app.prefs.store.PreferenceStore
import app.groups.places.verifyKeyPair
import app.register.RegisterFragment
import com.tordatix.helium.App
import com.tordatix.helium.R
import com.tordatix.helium.splitpeople.SPMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.RegisterScreenTest
import testsupport.keyPair
import testsupport.me
import testsupport.signIn
import testsupport.waitFor

/**
 * The app's start: the App from the manifest starts Koin, and the launcher RegisterActivity, with no
 * private key stored, asks Smart Lock (which finds nothing here) and then shows the registration
 * form, RegisterFragment, in layoutMain; a stored account is checked (job 1) and opens
 * SPMainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityStartTest : RegisterScreenTest() {

    @Test
    fun launcherWithoutStoredKeyShowsRegistration() {
        // These preconditions make sure the manifest's application class is running and no key is
        // stored, so the no-key start path is really the one being tested.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNull(GlobalContext.get().get<PreferenceStore>().privateRasKey)

        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Idling runs the queued main-looper tasks, so the fragment transaction has been applied
        // before layoutMain is inspected.
        shadowOf(getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.layoutMain)
        assertTrue("registration form in layoutMain, was $shown", shown is RegisterFragment)
        val form = (shown as RegisterFragment).requireView()
        assertNotNull(form.findViewById(R.id.acetName))
        assertNotNull(form.findViewById(R.id.txtConfirm))
        // An identity check: the activity's registrationFragment must be the very instance shown,
        // not just another RegisterFragment.
        assertTrue(activity.registrationFragment === shown)
    }

    /** A stored account whose private key matches its public key opens the main screen. */
    @Test
    fun storedAccountOpensTheMainScreen() {
        backend.signIn("Ann", "f")
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SPMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * A stored private key that does not match the account's public key is replaced: the new
     * public key goes to the server (PUT /me) before the main screen opens.
     */
    @Test
    fun mismatchedKeyIsReplaced() {
        // Only the token is needed later, to read the account back from the server. The second
        // value is ignored.
        val (token, _) = backend.signIn("Ann", "f")
        val preferences = GlobalContext.get().get<PreferenceStore>()
        // A fresh pair's private half is stored, and it cannot match the public key the server
        // already holds for this account.
        preferences.privateRasKey = keyPair().second
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        // This passes only if the app both stored a new private key and uploaded its counterpart,
        // because the stored key is checked against the pubkey the server now returns.
        assertTrue(verifyKeyPair(preferences.privateRasKey, backend.me(token).getString("pubkey")))
    }
}
