package com.tordatix.helium.auth

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper.getMainLooper
import app.api.events.EventBus
import app.event.model.AgeEvent
import app.event.model.SeekingEvent
import app.groups.places.verifyKeyPair
import app.prefs.store.PreferenceStore
import app.register.Gender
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import testsupport.RegisterScreenTest

/**
 * Job 2, registering a new account, from the launcher against the backend stand-in in
 * stubs/backend: the form is filled the way its pickers fill it,
 * confirm runs reCAPTCHA (which always fails on this device, so the test then passes the form on
 * as a successful check would), RegistrationWorker signs up and fetches me, the RSA key is kept,
 * and the app moves on to SPMainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterNewAccountTest : RegisterScreenTest() {

    @Test
    fun registerNewAccount() {
        // The device's network is up and validated, which the registration work waits for.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as RegisterFragment

        // What the name field and the age, gender and seeking pickers hand over.
        fragment.binding.acetName.setText("Ann")
        EventBus.post(AgeEvent(30))
        EventBus.post(Gender.f)
        EventBus.post(SeekingEvent("m"))
        shadowOf(getMainLooper()).idle()
        assertEquals(true, fragment.viewModel.confirmButtonEnabled.value)
        assertEquals("Ann", fragment.register.name)
        assertEquals("f", fragment.register.gender)

        fragment.binding.txtConfirm.performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))

        // A passed reCAPTCHA check hands its token on like this (CaptchaSuccessListener).
        fragment.register.recaptchaResponse = "test-captcha"
        fragment.viewModel.registerNewUser2(activity, fragment.register)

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
    }
}
