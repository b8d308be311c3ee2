package app.home.actions

import app.prefs.store.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest
import testsupport.Backend
import testsupport.me
import testsupport.signIn
import testsupport.waitFor

/**
 * Jobs 28 and 29 against the backend replacement, through the app's Koin view model: My Account
 * refreshes the profile from the server (GET /me), and ninja mode is switched on and off there
 * (PUT /me/settings), the stored profile following.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountJobsTest : AppTest() {

    private lateinit var backend: Backend
    private lateinit var token: String
    private val koin get() = GlobalContext.get()

    @Before
    fun signIn() {
        backend = Backend.start()
        token = backend.signIn("Ann", "f").first
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun refreshThenNinjaMode() {
        val viewModel = koin.get<MyAccountViewModel>()
        viewModel.inputs.refreshMe()
        waitFor("the refreshed profile") { viewModel.me.value?.supportCode != null }

        viewModel.inputs.setNinjaMode(true)
        waitFor("ninja mode at the server") { settings().optBoolean("ninja_mode") }
        viewModel.inputs.setNinjaMode(false)
        waitFor("ninja mode off in the stored profile") { koin.get<PreferenceStore>().me?.settings?.ninjaMode == false }
        assertEquals(false, settings().getBoolean("ninja_mode"))
    }

    private fun settings() = backend.me(token).getJSONObject("settings")
}
