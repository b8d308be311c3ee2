/*
 * Robolectric tests that drive the app's main view model, taken from the Koin global context,
 * against the backend and token inherited from SignedInTest. Before each test, a last location is
 * written to the preference store. The first test checks that this stored location reaches
 * subscribers only after device info has been sent. The second test starts the location worker by
 * hand and checks that the device's last GPS fix reaches the backend. Both tests poll with waitFor
 * until the expected effect shows up.
 */
package app.core.viewmodel

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInTest
import testsupport.me
import testsupport.waitFor

/**
 * Jobs 32 and 31 against the backend replacement, through the app's Koin view model: the device is
 * registered (PUT /me/device), and only then is the stored location published to the screens.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest : SignedInTest() {

    @Before
    fun storeLocation() {
        // This stored location is what the view model later publishes, and deviceThenLocation
        // checks for its latitude 48.85 exactly.
        GlobalContext.get().get<PreferenceStore>().lastLocation = GeoCode(locationServices = true, travel = false, longitude = 2.35, latitude = 48.85)
    }

    @Test
    fun deviceThenLocation() {
        val viewModel = GlobalContext.get().get<MainViewModel>()
        val locations = mutableListOf<GeoCode>()
        val subscription = viewModel.successUpdateLocation.subscribe { locations.add(it) }
        var waited = 0
        // The condition turns true on the eleventh call, so the view model gets a few polls in
        // which it could emit before the list is checked to be empty.
        waitFor("a while") { ++waited > 10 }
        assertEquals(emptyList<GeoCode>(), locations)

        // Sending device info is the step that must come before any location is published.
        viewModel.inputs.updateDeviceInfo(DeviceInfo(language = "fr", timezoneId = "Europe/Paris"))
        waitFor("the stored location") { locations.isNotEmpty() }
        // The subscription is disposed first, so later emissions cannot change the list while it
        // is checked.
        subscription.dispose()
        // A delta of 0.0 accepts only the exact stored value.
        assertEquals(48.85, locations.last().latitude!!, 0.0)
        // Reading the language back from the backend confirms that the device info reached the
        // server.
        assertEquals("fr", backend.me(token).getString("language"))
    }

    /** Job 31: the location worker the main screen enqueues reports the last known position (PUT /me/location). */
    @Test
    fun locationWorkerReportsThePosition() {
        // WorkManager is set up once a test run, with the application of the first test that asks
        // for it; its workers get that context, whose device is set up here.
        val app = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).applicationContext as Application
        // The permissions go to the worker's context, which may differ from this test's
        // application.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The last known GPS fix set here is the position the worker is expected to report.
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })

        GlobalContext.get().get<MainViewModel>().inputs.updateLocation()
        // Robolectric's JobScheduler never fires the job: it is started as SystemJobService would.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateLocationWorker").get().single()
        // The single() call just above fails unless exactly one work entry exists under that
        // unique name.
        WorkManagerImpl.getInstance(app).startWork(work.id.toString())
        // The test passes only once the backend's record shows "Paris" for the fix set above.
        waitFor("Paris at the server") { backend.me(token).optString("location") == "Paris" }
    }
}
