package app.chat.group

import android.os.Looper.getMainLooper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.dialog.fragment.PollResultCandidateView
import app.groups.places.ImageUtils
import com.tordatix.helium.R
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import com.tordatix.helium.chat.group.InAppBrowserActivity
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.SignedInTest
import testsupport.assertShown
import testsupport.keyPair
import testsupport.register
import testsupport.waitFor
import java.time.Duration

/**
 * Jobs 24-26 on the group chat screen: a message's long-press menu replies to it or reports it, the
 * add button's panel sends a GIF, a poll option takes a vote, a member's avatar opens the 1:1 chat
 * with that member, and the pinned note's link button opens its link in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone screen, as ./start draws it
class GroupChatScreenTest : SignedInTest() {

    private val started = mutableListOf<ActivityController<SPMainActivity>>()

    /** Closing the screen closes its socket, whose retries would otherwise tell the next test's screen it is offline. */
    @After
    fun closeScreens() = started.forEach { it.pause().stop().destroy() }

    @Test
    fun memberChatAndPinnedLink() {
        val benId = benPosts()

        // The group as the group list has it, opened as the list does.
        val groups = GlobalContext.get().get<GroupsViewModel>()
        var lounge: Groups? = null
        val listed = groups.outputs.getGroupList().subscribe { list -> lounge = list.firstOrNull { it.id == "grp-lounge" } }
        groups.inputs.fetchGroups(true)
        waitFor("the group list") { lounge != null }
        listed.dispose()
        val activity = startHome()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        navHost.navController.navigate(R.id.action_homeNavFragment_to_groupChatFragment, bundleOf("extra-group-info" to lounge))
        val screen = { navHost.childFragmentManager.fragments.filterIsInstance<GroupsChatFragment>().single() }
        waitFor("the pinned note") {
            navHost.childFragmentManager.fragments.any { it is GroupsChatFragment && it.view != null && it.binding.counterText.text.isNotEmpty() }
        }

        shadowOf(getMainLooper()).idle()
        assertShown("the link button", screen().binding.imageHeader)
        screen().binding.imageHeader.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, browser.component?.className)
        assertEquals("https://myapp.example/rules", browser.getStringExtra("extra-input-url"))

        val list = screen().binding.messageList
        waitFor("Ben's message") { list.findViewById<View>(R.id.imgAvatar) != null }
        list.findViewById<View>(R.id.imgAvatar)!!.performClick()
        waitFor("the chat with Ben") { navHost.navController.currentDestination?.id == R.id.chatWrapperFragment }
        assertEquals(benId, navHost.navController.currentBackStackEntry!!.arguments!!.getString("extra-input-from-group"))
    }

    /**
     * Job 25: from the Groups tab, the poll group shows its options as buttons; a confirmed vote is
     * counted, its result bar shows, and the vote shows in the chat under Ben's message.
     */
    @Test
    fun voteInThePoll() {
        benPosts("grp-weekend")
        val screen = openFromGroupsTab("Weekend plans")
        val activity = screen.requireActivity()
        waitFor("the poll's options") { shownText(activity.window.decorView, "Staying in") != null }
        val option = shownText(activity.window.decorView, "Staying in")!!
        assertNotNull("the option's button", option.background)
        option.performClick()
        waitFor("the vote confirmation") { windows().any { shownText(it, "OK") != null } }
        windows().firstNotNullOf { shownText(it, "OK") }.performClick()

        waitFor("the poll's result") { shownText(activity.window.decorView, "100%") != null }
        val request = Request.Builder().url("${backend.url}/group/grp-weekend").header("x-access-token", token).build()
        val options = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("poll_options") }
        assertEquals(listOf(0, 1, 0), (0 until options.length()).map { options.getJSONObject(it).getInt("vote_count") })

        val list = screen.binding.messageList
        waitFor("the vote in the chat") { list.adapter!!.itemCount == 2 }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)) // the result bars' animation
        assertShown("Ben's message on screen", shownText(list, "Hi all"))
        val vote = shownText(list, "Staying in")
        assertShown("the vote on screen", vote)
        assertNotNull("the vote's bubble", (vote!!.parent as View).background)
        assertTrue("the winning bar", screen.binding.bottomBar.findViewWithTag<PollResultCandidateView>("in").occupiedBar.height > 0)
    }

    /** Job 24: a group message's long-press menu quotes it in the reply box, or reports it. */
    @Test
    fun replyAndReportFromTheMessageMenu() {
        benPosts()
        val screen = openFromGroupsTab("The Lounge")
        val activity = screen.requireActivity()
        waitFor("Ben's message") { shownText(activity.window.decorView, "Hi all") != null }
        val message = shownText(activity.window.decorView, "Hi all")!!

        message.performLongClick()
        waitFor("the message menu") { windows().any { shownText(it, "Reply") != null } }
        windows().firstNotNullOf { shownText(it, "Reply") }.performClick()
        waitFor("the reply box") { screen.binding.voiceBinding.root.isShown }
        assertEquals("Hi all", screen.binding.voiceBinding.firstText.text.toString())
        shadowOf(getMainLooper()).idle()
        assertShown("the reply box's close", screen.binding.voiceBinding.firstImage)
        screen.binding.voiceBinding.firstImage.performClick()
        assertFalse("the reply box", screen.binding.voiceBinding.root.isShown)

        // A reply sent from the reply box shows whom it quotes.
        message.performLongClick()
        waitFor("the message menu") { windows().any { shownText(it, "Reply") != null } }
        windows().firstNotNullOf { shownText(it, "Reply") }.performClick()
        screen.binding.inputBinding.editText.setText("Hello Ben")
        screen.binding.inputBinding.sendButton.performClick()
        waitFor("the reply in the chat") { shownText(screen.binding.messageList, "Hello Ben") != null }
        var row: View = shownText(screen.binding.messageList, "Hello Ben")!!
        while (row.parent !== screen.binding.messageList) row = row.parent as View
        assertEquals("Ben", row.findViewById<TextView>(R.id.tvName)!!.text.toString())

        message.performLongClick()
        waitFor("the message menu") { windows().any { shownText(it, "Report") != null } }
        windows().firstNotNullOf { shownText(it, "Report") }.performClick()
        waitFor("the report's confirmation") { ShadowDialog.getLatestDialog()?.let { it.isShowing && shownText(it.window!!.decorView, "Report sent") != null } == true }
    }

    /** Job 24: the input bar's add button opens the attachment panel, whose GIF search sends a GIF. */
    @Test
    fun gifFromTheAddPanel() {
        val screen = openFromGroupsTab("The Lounge")
        waitFor("the group's messages") { screen.binding.messageList.adapter != null }
        screen.requireView().findViewById<View>(R.id.add_btn)!!.performClick()
        val giphy = screen.binding.switchLayout.findViewById<View>(R.id.ll_giphy)!!
        assertTrue("the panel's GIF button", giphy.isShown)
        giphy.performClick()
        val gifs = screen.binding.moreBinding.gifList
        waitFor("the GIFs") { gifs.childCount > 0 }
        gifs.getChildAt(0).findViewById<View>(R.id.imageIcon)!!.performClick()
        waitFor("the GIF in the chat") { screen.binding.messageList.adapter!!.itemCount == 1 }
        shadowOf(getMainLooper()).idle()
        assertShown("the GIF", screen.binding.messageList.findViewById(R.id.iv_gify), 100)
    }

    /** Job 24: a picture that another member posts shows in the group's chat. */
    @Test
    fun memberPictureInTheChat() {
        val picture = ImageUtils.writeTextToPrivateFile(RuntimeEnvironment.getApplication(), PICTURE)
        benPosts(type = "image", body = JSONObject().put("image", picture))
        val list = openFromGroupsTab("The Lounge").binding.messageList
        waitFor("Ben's picture") { list.findViewById<View>(R.id.ivImage)?.width ?: 0 > 0 }
        assertShown("Ben's picture", list.findViewById(R.id.ivImage))
    }

    /** Job 24: a tag that another member posts shows its name and emoji in the group's chat. */
    @Test
    fun memberTagInTheChat() {
        benPosts(type = "tag", body = JSONObject().put("tag", "pos-cute").put("message", ""))
        val list = openFromGroupsTab("The Lounge").binding.messageList
        waitFor("Ben's tag") { shownText(list, "Cute") != null }
        assertNotNull("the tag's emoji", shownText(list, "\uD83D\uDC36"))
    }

    /** Ben posts a message of [type] with [body] ("Hi all" unless told) in the group [group]; returns his id. */
    private fun benPosts(
        group: String = "grp-lounge", type: String = "message", body: JSONObject = JSONObject().put("message", "Hi all"),
    ): String {
        val (benToken, benId) = backend.register("Ben", "m", keyPair().first)
        val ben = IO.socket(backend.url)
        var posted = false
        ben.on(Socket.EVENT_CONNECT) {
            ben.emit("start", arrayOf(JSONObject().put("token", benToken))) {
                val message = JSONObject().put("id", group).put("type", type).put("body", body)
                ben.emit("send-group-chat", arrayOf(message)) { posted = true }
            }
        }
        ben.connect()
        try {
            waitFor("Ben's post") { posted }
        } finally {
            ben.close()
        }
        return benId
    }

    /** The home screen's Groups tab, and a tap on the group named [name] in its list. */
    private fun openFromGroupsTab(name: String): GroupsChatFragment {
        val activity = startHome()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        (navHost.childFragmentManager.fragments.first() as HomeNavFragment).binding.bottomNavView
            .findViewById<View>(R.id.groupsFragment)!!.performClick()
        waitFor("the group list") { shownText(activity.window.decorView, name) != null }
        var row: View = shownText(activity.window.decorView, name)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        waitFor("the group's screen") {
            navHost.childFragmentManager.fragments.any { it is GroupsChatFragment && it.view != null }
        }
        return navHost.childFragmentManager.fragments.filterIsInstance<GroupsChatFragment>().single()
    }

    /** With location allowed, the start registers the device and opens the socket the chat uses. */
    private fun startHome(): SPMainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*SPMainActivity.REQUIRED_PERMISSIONS)
        return Robolectric.buildActivity(SPMainActivity::class.java).setup().also { started.add(it) }.get()
    }

    /** The root views of the windows showing: the activity's, its dialogs' and popups'. */
    private fun windows(): List<View> =
        WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.map { global.getRootView(it) } }

    private fun shownText(root: View, text: String): TextView? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it is TextView && it.text.toString() == text && it.isShown } as TextView?

    private companion object {
        /** A 120x90 PNG picture's base64 text, as a chat image's file holds it. */
        const val PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAHgAAABaCAIAAAD8YgW4AAAAj0lEQVR42u3QQQ0AAAgEoOtkWjsZyhbOBxsJSPVwIApEi0a0aNEWRItGtGjRFkSLRrRo0YgWjWjRohEtGtGiRSNaNKJFi0a0aESLFo1o0YgWLRrRohEtWjSiRSNatGhEi0a0aNGIFo1o0aIRLRrRokUjWjSiRYtGtGhEixaNaNGIFi0a0aIRLVo0okUj+osFeytAbqc1CD8AAAAASUVORK5CYII="
    }

}
