package app.core.viewmodel

import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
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
        token = backend.signIn("Ann", "f").first
        GlobalContext.get().get<PreferenceStore>().lastLocation = GeoCode(locationServices = true, travel = false, longitude = 2.35, latitude = 48.85)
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
        assertEquals("fr", backend.me(token).getString("language"))
    }
}
