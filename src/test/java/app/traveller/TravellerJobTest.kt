package app.traveller

import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.Location
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInTest
import testsupport.waitFor

/**
 * Job 27 against the backend replacement, through the app's Koin view model: a city search
 * (GET /locations) and travelling there (PUT /me/travel), which the stored profile then shows.
 */
@RunWith(RobolectricTestRunner::class)
class TravellerJobTest : SignedInTest() {

    private val koin get() = GlobalContext.get()

    @Test
    fun searchThenTravel() {
        val viewModel = koin.get<TravellerViewModel>()
        val found = CopyOnWriteArrayList<List<Location>>()
        val errors = CopyOnWriteArrayList<Throwable>()
        var travelled = false
        val subscriptions = listOf(
            viewModel.outputs.getSuccessSearchLocations().subscribe { found.add(it) },
            viewModel.outputs.getErrorSearchLocations().subscribe { errors.add(it) },
            viewModel.outputs.getSuccessTravelToLocation().subscribe { travelled = true })

        // A search that finds nothing is reported as an error, not as an empty list.
        viewModel.inputs.searchLocations("zzzz")
        waitFor("the empty search") { errors.isNotEmpty() }
        assertEquals("result is empty", errors.single().message)

        viewModel.inputs.searchLocations("lond")
        waitFor("the search result") { found.isNotEmpty() }
        val london = found.single().first()
        assertEquals("London" to "GB", london.city to london.country)

        viewModel.inputs.travelToLocation(london)
        waitFor("the travel answer") { travelled }
        subscriptions.forEach { it.dispose() }
        val me = koin.get<PreferenceStore>().me!!
        assertEquals(true, me.travel)
        assertEquals("London", me.travelDetails?.city)
    }
}
