package app.chat.group

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.tordatix.helium.R
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.chat.group.InAppBrowserActivity
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInTest
import testsupport.keyPair
import testsupport.register
import testsupport.waitFor

/**
 * Job 26 on the group chat screen: a member's avatar opens the 1:1 chat with that member, and the
 * pinned note opens its link in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatScreenTest : SignedInTest() {

    @Test
    fun memberChatAndPinnedLink() {
        val (benToken, benId) = backend.register("Ben", "m", keyPair().first)
        val ben = IO.socket(backend.url)
        var posted = false
        ben.on(Socket.EVENT_CONNECT) {
            ben.emit("start", arrayOf(JSONObject().put("token", benToken))) {
                val message = JSONObject().put("id", "grp-lounge").put("type", "message")
                    .put("body", JSONObject().put("message", "Hi all"))
                ben.emit("send-group-chat", arrayOf(message)) { posted = true }
            }
        }
        ben.connect()
        try {
            waitFor("Ben's post") { posted }
        } finally {
            ben.close()
        }

        // The group as the group list has it, opened as the list does.
        val groups = GlobalContext.get().get<GroupsViewModel>()
        var lounge: Groups? = null
        val listed = groups.outputs.getGroupList().subscribe { list -> lounge = list.firstOrNull { it.id == "grp-lounge" } }
        groups.inputs.fetchGroups(true)
        waitFor("the group list") { lounge != null }
        listed.dispose()
        // With location allowed, the start registers the device and opens the socket the chat uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*SPMainActivity.REQUIRED_PERMISSIONS)
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        navHost.navController.navigate(R.id.action_homeNavFragment_to_groupChatFragment, bundleOf("extra-group-info" to lounge))
        val screen = { navHost.childFragmentManager.fragments.filterIsInstance<GroupsChatFragment>().single() }
        waitFor("the pinned note") {
            navHost.childFragmentManager.fragments.any { it is GroupsChatFragment && it.view != null && it.binding.counterText.text.isNotEmpty() }
        }

        screen().binding.counterText.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, browser.component?.className)
        assertEquals("https://myapp.example/rules", browser.getStringExtra("extra-input-url"))

        val list = screen().binding.messageList
        waitFor("Ben's message") { list.findViewById<View>(R.id.imgAvatar) != null }
        list.findViewById<View>(R.id.imgAvatar)!!.performClick()
        waitFor("the chat with Ben") { navHost.navController.currentDestination?.id == R.id.chatWrapperFragment }
        assertEquals(benId, navHost.navController.currentBackStackEntry!!.arguments!!.getString("extra-input-from-group"))
    }
}
