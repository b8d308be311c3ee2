package app.core.viewmodel

import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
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
 * Job 32 against the backend replacement, through the app's Koin view model: the device is
 * registered (PUT /me/device), and only then is the stored location published to the screens.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest : AppTest() {

    private lateinit var backend: Backend
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = Backend.start()
        val (token, id) = backend.register("Ann", "f", keyPair().first)
        this.token = token
        val preferences = GlobalContext.get().get<PreferenceStore>()
        preferences.token = token
        preferences.me = Me(id = id, name = "Ann")
        preferences.lastLocation = GeoCode(locationServices = true, travel = false, longitude = 2.35, latitude = 48.85)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun deviceThenLocation() {
        val viewModel = GlobalContext.get().get<MainViewModel>()
        val locations = mutableListOf<GeoCode>()
        val subscription = viewModel.successUpdateLocation.subscribe { locations.add(it) }
        var waited = 0
        waitFor("a while") { ++waited > 10 }
        assertEquals(emptyList<GeoCode>(), locations)

        viewModel.inputs.updateDeviceInfo(DeviceInfo(language = "fr", timezoneId = "Europe/Paris"))
        waitFor("the stored location") { locations.isNotEmpty() }
        subscription.dispose()
        assertEquals(48.85, locations.last().latitude!!, 0.0)
        val request = Request.Builder().url("${backend.url}/me").header("x-access-token", token).build()
        val me = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        assertEquals("fr", me.getString("language"))
    }
}
