/*
 * Drives the group features through the view models that the app's Koin graph builds: the socket
 * opens in setup and closes in teardown. The one test reads the group list, joins a group, sends a
 * blank text and a real one, votes, then joins again and checks the history that comes back. Each
 * step subscribes to a view-model output, triggers an input, then waits until the output has
 * delivered.
 */
package app.chat.group

import app.core.viewmodel.MainViewModel
import com.tordatix.helium.datamodel.ChatMessageGroup
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInTest
import testsupport.waitFor

/**
 * Jobs 23-26 against the backend replacement, through the app's Koin view models: the group list
 * (GET /groups), joining a group on the socket, posting to it and voting in its poll (POST /vote).
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatJobsTest : SignedInTest() {

    private lateinit var main: MainViewModel
    /**
     * A getter, so each use reads the global Koin context current at that moment rather than one
     * captured when the test object was built.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun connect() {
        main = koin.get()
        main.inputs.connectSocket()
    }

    @After
    fun disconnect() = main.inputs.onDestroy()

    @Test
    fun listJoinPostAndVote() {
        val groups = koin.get<GroupsViewModel>()
        var list: List<Groups>? = null
        val listed = groups.outputs.getGroupList().subscribe { list = it }
        groups.inputs.fetchGroups(true)
        waitFor("the group list") { list != null }
        listed.dispose()
        // Only the first two ids are compared, so the list may hold more groups after them.
        assertEquals(listOf("grp-lounge", "grp-weekend"), list!!.map { it.id }.take(2))

        val chat = koin.get<GroupChatViewModel>()
        val recent = CopyOnWriteArrayList<List<ChatMessageGroup>>()
        val votes = CopyOnWriteArrayList<VoteResponse>()
        val subscriptions = listOf(
            chat.outputs.getRecentMessages().subscribe { recent.add(it) },
            chat.outputs.getVoteSuccess().subscribe { votes.add(it) })
        chat.inputs.joinGroup("grp-weekend")
        waitFor("the join answer") { recent.isNotEmpty() }
        // The first join's answer is a single emission, an empty message list, because nothing has
        // been posted to the group yet.
        assertEquals(emptyList<ChatMessageGroup>(), recent.single())

        chat.inputs.sendChatText("grp-weekend", "  ", null, null)
        chat.inputs.sendChatText("grp-weekend", "hello all", null, null)
        chat.inputs.vote("grp-weekend", "in")
        waitFor("the vote answer") { votes.isNotEmpty() }

        // Joining again brings the group's history, oldest first: the blank text was never sent.
        chat.inputs.joinGroup("grp-weekend")
        // A size of 2 means the second join has emitted too, so recent[1] is its history: the
        // text, then the vote, with the blank text absent.
        waitFor("the history") { recent.size == 2 }
        subscriptions.forEach { it.dispose() }
        assertEquals(listOf("message" to "hello all", "vote" to "Staying in"), recent[1].map { it.type to it.body.message })
        assertEquals("Staying in", recent[1][1].voteText)
    }
}
