package com.tordatix.helium.splitpeople

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.prefs.store.PreferenceStore
import app.socket.SocketManager
import app.home.nearby.HiPeopleAdapter
import app.home.nearby.HiPeopleFragment
import app.home.nearby.NearbyPeopleFragment
import app.home.nearby.NearbyPeopleViewModel
import app.home.nearby.WelcomeDialogFragment
import app.search.listeners.SearchingListFragment
import com.tordatix.helium.R
import com.tordatix.helium.auth.RedirectActivity
import com.tordatix.helium.auth.RegisterActivity
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.splitpeople.home.incompleteInfoPromptShown
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendTest
import testsupport.keyPair
import testsupport.register
import testsupport.signIn
import testsupport.tapOnScreen
import testsupport.waitFor

/**
 * The signed-in start (jobs 6 and 7), search (job 8), Helium Pop (job 9), the welcome prompt (job 55),
 * the hi inbox (job 11), the forced logout (job 5), the location prompt (job 30) and the multi-device check (job 59),
 * against the backend replacement: SPMainActivity hosts the home shell, whose nearby tab lists the
 * people the server finds; a token the server refuses ends the session and goes back to
 * RegisterActivity.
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

        // Cid joins; the refresh the screen sends while it is up brings the new page in, Cid (seen
        // last) first, in the row after the group's.
        val cidToken = backend.register("Cid", "m", keyPair().first).first
        nearby.viewModel.inputs.resume()
        waitFor("the new page's first person in the nearby list") {
            texts(activity.window.decorView).any { it.startsWith("Cid •") }
        }

        // Cid joins another group, which becomes the top one: the next refresh shows it in the group row.
        val cid = IO.socket(backend.url)
        var joined = false
        cid.on(Socket.EVENT_CONNECT) {
            cid.emit("start", arrayOf(JSONObject().put("token", cidToken))) {
                cid.emit("join-group", arrayOf(JSONObject().put("id", "grp-weekend"))) { joined = true }
            }
        }
        cid.connect()
        try {
            waitFor("Cid in the group") { joined }
            nearby.viewModel.inputs.resume()
            waitFor("the new top group") { texts(activity.window.decorView).contains("Weekend plans") }
        } finally {
            cid.close()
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
        // Two people, the page's top group and three prompt rows.
        val list = nearby.binding.recyclerView
        waitFor("the server's first page") { list.adapter!!.itemCount == 6 }

        nearby.binding.searchInput.setText("ci")
        waitFor("the search result") { nearby.viewModel.nearbyPeopleList.value?.data?.map { it.name } == listOf("Cid") }
        // The search brings no group: its row goes.
        waitFor("the search result shown") { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(0)?.itemViewType == 2 }
    }

    /** Job 8: in the keyword dialog, the search field's clear button brings back the keywords used before. */
    @Test
    fun clearingTheKeywordShowsThePreviousOnes() {
        backend.signIn("Ann", "f")
        preferences.incompleteInfoPromptShown = true
        preferences.keywords = setOf("ci")
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.fragments.first() as HomeNavFragment
        val nearby = home.childFragmentManager.fragments.first() as NearbyPeopleFragment
        tapOnScreen(nearby.binding.searchInput)
        waitFor("the keyword dialog") { home.childFragmentManager.fragments.any { it is SearchingListFragment && it.view?.isShown == true } }
        val dialog = home.childFragmentManager.fragments.filterIsInstance<SearchingListFragment>().single()
        tapOnScreen(dialog.binding.searchView.findViewById(R.id.search_button)!!)
        dialog.binding.searchView.findViewById<EditText>(R.id.search_src_text)!!.setText("b")
        shadowOf(getMainLooper()).idle()
        tapOnScreen(dialog.binding.searchView.findViewById(R.id.search_close_btn)!!)
        assertTrue("the previous keywords", dialog.binding.listContainer.isShown)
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

    /**
     * Jobs 11 and 10: Ben's hi shows in the hi tab as a card whose accept and remove controls can
     * be seen, and whose report icon on his message asks whether to report him (Cancel keeps the
     * hi); a tap on his message opens the chat screen, with one row of Profile and Chat tabs and
     * the decline and accept buttons side by side; accepting there (POST /accept) turns it into a
     * conversation.
     */
    @Test
    fun hiCardIsAccepted() {
        val (benToken, benId) = backend.register("Ben", "m", keyPair().first)
        val (annToken, annId) = backend.signIn("Ann", "f")
        preferences.incompleteInfoPromptShown = true
        val ben = IO.socket(backend.url)
        ben.on(Socket.EVENT_CONNECT) {
            ben.emit("start", JSONObject().put("token", benToken))
            ben.emit("send-chat", JSONObject().put("to", annId).put("type", "message").put("ebody", "hi").put("key", "k"))
        }
        ben.connect()
        try {
            waitFor("Ben's hi") { people(annToken, "hi").contains(benId) }
        } finally {
            ben.close()
        }
        // With location allowed the socket opens, which brings the hi's message in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*SPMainActivity.REQUIRED_PERMISSIONS)
        val controller = Robolectric.buildActivity(SPMainActivity::class.java).setup()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        val home = navHost.childFragmentManager.fragments.first() as HomeNavFragment
        home.binding.bottomNavView.selectedItemId = R.id.hiPeopleFragment
        waitFor("the hi tab") { home.childFragmentManager.fragments.any { it is HiPeopleFragment && it.view != null } }
        val list = home.childFragmentManager.fragments.filterIsInstance<HiPeopleFragment>().single().binding.listView
        val card = { (list.findViewHolderForAdapterPosition(0) as? HiPeopleAdapter.HiViewHolder)?.binding }
        waitFor("Ben's card with his message") { card()?.frame?.isShown == true }
        assertNotNull("the remove control shows", card()!!.avatarOne.drawable)
        assertNotNull("the accept control shows", card()!!.avatarTwo.drawable)
        // His message is under the card's photo, below the list's first screen: the list is swiped up.
        list.scrollBy(0, list.height)
        waitFor("his message on screen") { card()!!.frame.getGlobalVisibleRect(Rect()) }
        tapOnScreen(card()!!.frame.findViewById(R.id.iconImage)!!)
        waitFor("the report prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.report_prompt), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        card()!!.frame.performClick()
        waitFor("the chat screen") { navHost.childFragmentManager.fragments.any { it is ChatWrapperFragment && it.view?.findViewById<View>(R.id.civAccept)?.isShown == true } }
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<ChatWrapperFragment>().single().requireView()
        assertEquals("one row of tabs", listOf(R.id.tabLayout), listOf(R.id.dots, R.id.tabLayout).filter { screen.findViewById<View>(it)!!.isShown })
        val (decline, accept) = listOf(R.id.civRemove, R.id.civAccept).map { screen.findViewById<View>(it)!! }
        assertTrue("decline and accept side by side", decline.top == accept.top && decline.right <= accept.left)
        accept.performClick()
        waitFor("the conversation") { people(annToken, "conversations").contains(benId) }
        // The chat screen goes, so that no layout pass of it is left for the next test to run.
        controller.pause().stop().destroy()
    }

    /** The ids of GET /people/{list} as the user of [token] sees it. */
    private fun people(token: String, list: String): List<String> {
        val request = Request.Builder().url("${backend.url}/people/$list").header("x-access-token", token).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val data = JSONObject(response.body!!.string()).getJSONArray("data")
            return (0 until data.length()).map { data.getJSONObject(it).getString("id") }
        }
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

    /** Job 30: location refused at the start brings the prompt, whose button opens the app's settings page. */
    @Test
    fun refusedLocationLeadsToTheAppSettings() {
        backend.signIn("Ann", "f")
        preferences.incompleteInfoPromptShown = true
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor("the prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        shadowOf(activity).clearNextStartedActivities()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the settings page") { shadowOf(activity).peekNextStartedActivity() != null }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
    }

    /** Job 59: the account started on a second device sends this one to the multiple-user screen. */
    @Test
    fun secondDeviceEndsThisOne() {
        val (token, _) = backend.signIn("Ann", "f")
        // With location allowed, the start goes on to register the device, then opens the socket.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*SPMainActivity.REQUIRED_PERMISSIONS)
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        waitFor("the socket's start") { GlobalContext.get().get<SocketManager>().pendingGroupId != null }

        val otherDevice = IO.socket(backend.url)
        otherDevice.on(Socket.EVENT_CONNECT) { otherDevice.emit("start", JSONObject().put("token", token)) }
        otherDevice.connect()
        try {
            waitFor("the redirect") { activity.isFinishing }
        } finally {
            otherDevice.close()
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, next.component?.className)
        assertEquals(RedirectActivity.RedirectType.MULTIPLE_USER, next.getSerializableExtra("redirect_type"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
