package app.home.actions

import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.Me
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest
import testsupport.Backend
import testsupport.keyPair
import testsupport.register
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
        val (token, id) = backend.register("Ann", "f", keyPair().first)
        this.token = token
        val preferences = koin.get<PreferenceStore>()
        preferences.token = token
        preferences.me = Me(id = id)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun refreshThenNinjaMode() {
        val viewModel = koin.get<MyAccountViewModel>()
        viewModel.inputs.refreshMe()
        waitFor("the refreshed profile") { viewModel.me.value?.name == "Ann" }

        viewModel.inputs.setNinjaMode(true)
        waitFor("ninja mode at the server") { settings().optBoolean("ninja_mode") }
        viewModel.inputs.setNinjaMode(false)
        waitFor("ninja mode off at the server") { !settings().optBoolean("ninja_mode", true) }
        assertEquals(false, koin.get<PreferenceStore>().me?.settings?.ninjaMode)
    }

    private fun settings(): JSONObject {
        val request = Request.Builder().url("${backend.url}/me").header("x-access-token", token).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getJSONObject("settings") }
    }
}
