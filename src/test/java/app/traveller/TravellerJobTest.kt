/*
 * Runs the traveller feature inside Robolectric against the signed-in account that SignedInTest
 * prepares, using its `backend` and `token`. The first test talks to TravellerViewModel directly:
 * its output streams push into lists, and waitFor polls those lists until the expected emissions
 * arrive. The second test builds the main activity and walks its fragments down to the nearby
 * screen, then clicks through the UI. Both tests end by reading the profile back from
 * PreferenceStore, and only after waitFor has seen the asynchronous update land.
 */
package app.traveller

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.home.nearby.NearbyPeopleFragment
import app.prefs.store.PreferenceStore
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradeType
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import com.tordatix.helium.splitpeople.home.incompleteInfoPromptShown
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInTest
import testsupport.call
import testsupport.keyPair
import testsupport.me
import testsupport.register
import testsupport.tapOnScreen
import testsupport.waitFor

/**
 * Job 27 against the backend replacement: through the app's Koin view model, a city search
 * (GET /locations) and travelling there (PUT /me/travel), which the stored profile then shows;
 * from the nearby tab, stopping.
 */
@RunWith(RobolectricTestRunner::class)
class TravellerJobTest : SignedInTest() {

    /**
     * This is a getter rather than a stored value, so each access reads whichever Koin container
     * is current when the test body runs, not the one present when the test instance was built.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun searchThenTravel() {
        val viewModel = koin.get<TravellerViewModel>()
        // Copy-on-write lists are used so that emissions added by subscriber callbacks can be read
        // safely by waitFor's checks on the test thread.
        val found = CopyOnWriteArrayList<List<Location>>()
        val errors = CopyOnWriteArrayList<Throwable>()
        var travelled = false
        // The subscriptions are kept together so all three can be disposed at once, after travel
        // is confirmed and before the stored profile is inspected.
        val subscriptions = listOf(
            viewModel.outputs.getSuccessSearchLocations().subscribe { found.add(it) },
            viewModel.outputs.getErrorSearchLocations().subscribe { errors.add(it) },
            viewModel.outputs.getSuccessTravelToLocation().subscribe { travelled = true })

        // A search that finds nothing is reported as an error, not as an empty list.
        viewModel.inputs.searchLocations("zzzz")
        waitFor("the empty search") { errors.isNotEmpty() }
        // single() also asserts that exactly one error was emitted, so a second failing emission
        // would fail the test here.
        assertEquals("result is empty", errors.single().message)

        viewModel.inputs.searchLocations("lond")
        waitFor("the search result") { found.isNotEmpty() }
        // single() requires exactly one result list for "lond", and first() takes its top entry,
        // which must be London, GB.
        val london = found.single().first()
        assertEquals("London" to "GB", london.city to london.country)

        viewModel.inputs.travelToLocation(london)
        waitFor("the travel answer") { travelled }
        subscriptions.forEach { it.dispose() }
        // The !! makes the test fail at once if no profile is stored after travelling.
        val me = koin.get<PreferenceStore>().me!!
        assertEquals(true, me.travel)
        assertEquals("London", me.travelDetails?.city)
    }

    /**
     * Job 27, stop travelling: travelling (PUT /me/travel) with the travel upgrade, the nearby
     * tab's travel button opens the traveller dialog, whose "stop travelling" (PUT /me/location)
     * ends travel on the server and in the stored profile.
     */
    @Test
    fun stopTravellingFromNearby() {
        // The account is set travelling on the server before any screen exists, so the app loads a
        // travelling user from the start.
        backend.call(token, "PUT", "/me/travel", JSONObject().put("location_id", "loc-london"))
        // A second user is registered with the first half of a fresh key pair before the home
        // screen is built.
        backend.register("Ben", "m", keyPair().first)
        val preferences = koin.get<PreferenceStore>()
        // The flag is set before the activity is built, because the home screen is created during
        // setup() and reads preferences then.
        preferences.incompleteInfoPromptShown = true
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        // This walks the fragment tree: the NavHostFragment in the activity, its first child as
        // HomeNavFragment, and that fragment's first child as the nearby screen. Each cast throws
        // if that order changes.
        val home = (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.fragments.first() as HomeNavFragment
        val nearby = home.childFragmentManager.fragments.first() as NearbyPeopleFragment
        waitFor("the nearby list") { nearby.viewModel.nearbyPeopleList.hasValue() }
        // The local profile is rewritten only after the list has loaded. copy() keeps every other
        // field and sets travel plus the travel upgrade, so the button tap sees a travelling,
        // upgraded user.
        preferences.me = preferences.me!!.copy(travel = true, upgrades = listOf(Upgrade(name = UpgradeType.TRAVEL.label)))

        tapOnScreen(nearby.binding.btnTravel)
        // The wait checks both that the dialog is added and that its view exists, because the
        // lookup below needs the view.
        waitFor("the traveller dialog") { home.childFragmentManager.fragments.any { it is TravellerDialogFragment && it.view != null } }
        home.childFragmentManager.fragments.first { it is TravellerDialogFragment }.requireView()
            .findViewById<View>(R.id.btn_stop_travelling)!!.performClick()
        // The server is checked first and the stored profile second, because the local copy is
        // updated from the app's side after the request.
        waitFor("travel ended on the server") { !backend.me(token).getBoolean("travel") }
        waitFor("travel ended in the stored profile") { preferences.me?.travel == false }
    }
}
