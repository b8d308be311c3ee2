package com.tordatix.helium.splitpeople

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.prefs.store.PreferenceStore
import app.home.nearby.NearbyPeopleFragment
import app.home.nearby.NearbyPeopleViewModel
import app.home.nearby.WelcomeDialogFragment
import com.tordatix.helium.R
import com.tordatix.helium.auth.RegisterActivity
import com.tordatix.helium.splitpeople.home.incompleteInfoPromptShown
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendTest
import testsupport.keyPair
import testsupport.register
import testsupport.signIn
import testsupport.waitFor

/**
 * The signed-in start (jobs 6 and 7), search (job 8), Helium Pop (job 9), the welcome prompt (job 55) and the forced logout (job 5), against the backend
 * replacement: SPMainActivity hosts the home shell, whose nearby tab lists the people the server
 * finds; a token the server refuses ends the session and goes back to RegisterActivity.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : BackendTest() {

    private val preferences get() = GlobalContext.get().get<PreferenceStore>()

    @Test
    fun homeListsNearbyPeople() {
        backend.register("Ben", "m", keyPair().first)
        backend.signIn("Ann", "f")

        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.fragments
        assertEquals(HomeNavFragment::class.java, host.first().javaClass)
        val nearby = (host.first() as HomeNavFragment).childFragmentManager.fragments.first() as NearbyPeopleFragment
        waitFor("the server's first page") { nearby.viewModel.nearbyPeopleList.hasValue() }

        // Cid joins; the refresh the screen sends while it is up brings the new page in.
        backend.register("Cid", "m", keyPair().first)
        nearby.viewModel.inputs.resume()
        waitFor("a person of the new page in the nearby list") {
            texts(activity.window.decorView).any { it.startsWith("Ben •") || it.startsWith("Cid •") }
        }
    }

    /** Job 8: typing in the nearby tab's search field lists the server's matches (GET /people/search). */
    @Test
    fun searchFromTheNearbyTab() {
        backend.register("Ben", "m", keyPair().first)
        backend.register("Cid", "m", keyPair().first)
        backend.signIn("Ann", "f")
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.fragments.first() as HomeNavFragment
        val nearby = home.childFragmentManager.fragments.first() as NearbyPeopleFragment
        waitFor("the server's first page") { nearby.viewModel.nearbyPeopleList.value?.data?.size == 2 }

        nearby.binding.searchInput.setText("ci")
        waitFor("the search result") { nearby.viewModel.nearbyPeopleList.value?.data?.map { it.name } == listOf("Cid") }
    }

    /**
     * Job 55: the first home visit offers the welcome prompt once; its "add photos" opens profile
     * editing on the photos tab.
     */
    @Test
    fun welcomePromptOpensPhotoEditing() {
        backend.signIn("Ann", "f")
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        waitFor("the welcome prompt") { navHost.childFragmentManager.fragments.any { it is WelcomeDialogFragment && it.view != null } }
        assertEquals(true, preferences.incompleteInfoPromptShown)

        val prompt = navHost.childFragmentManager.fragments.first { it is WelcomeDialogFragment }
        prompt.requireView().findViewById<View>(R.id.btnAddPhotos)!!.performClick()
        waitFor("profile editing") { navHost.navController.currentDestination?.id == R.id.editMyProfileFragment }
    }

    /** Job 9, Helium Pop: nobody around is its own answer (404); then the one person there. */
    @Test
    fun heliumPop() {
        backend.signIn("Ann", "f")
        val viewModel = GlobalContext.get().get<NearbyPeopleViewModel>()
        var notFound = false
        var found: People.Nearby? = null
        val subscriptions = listOf(
            viewModel.outputs.unableToFindRandomPerson().subscribe { notFound = true },
            viewModel.outputs.successGetRandomPerson().subscribe { found = it })
        viewModel.inputs.fetchRandomPerson()
        waitFor("nobody around") { notFound }

        backend.register("Ben", "m", keyPair().first)
        viewModel.inputs.fetchRandomPerson()
        waitFor("a person") { found != null }
        subscriptions.forEach { it.dispose() }
        assertEquals("Ben", found!!.name)
    }

    @Test
    fun refusedTokenEndsTheSession() {
        backend.signIn("Ann", "f")
        preferences.token = "not-a-token"

        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        waitFor("the logout") { activity.isFinishing }
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(preferences.token)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
