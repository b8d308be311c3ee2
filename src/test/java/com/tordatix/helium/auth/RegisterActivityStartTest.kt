package com.tordatix.helium.auth

import android.os.Looper.getMainLooper
import app.prefs.store.PreferenceStore
import app.register.RegisterFragment
import com.tordatix.helium.App
import com.tordatix.helium.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/**
 * The app's start: the App from the manifest starts Koin, and the launcher RegisterActivity, with no
 * private key stored, asks Smart Lock (which finds nothing here) and then shows the registration
 * form, RegisterFragment, in layoutMain.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityStartTest : AppTest() {

    @Before
    fun setUp() {
        // The activity subscribes to its view model's state on the io scheduler; running that
        // subscription at once keeps Smart Lock's immediate answer from arriving before it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun launcherWithoutStoredKeyShowsRegistration() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNull(GlobalContext.get().get<PreferenceStore>().privateRasKey)

        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.layoutMain)
        assertTrue("registration form in layoutMain, was $shown", shown is RegisterFragment)
        val form = (shown as RegisterFragment).requireView()
        assertNotNull(form.findViewById(R.id.acetName))
        assertNotNull(form.findViewById(R.id.txtConfirm))
        assertTrue(activity.registrationFragment === shown)
    }
}
