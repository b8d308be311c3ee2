/*
 * Checks how FirebaseMessagingViewModel sorts push data maps into four Rx streams and how it
 * stores a new token, without the messaging service around it. The view model is built by hand
 * from the application, UserApi from Koin, a coroutine scope owned by the test and
 * PreferenceStore. Each payload goes to receiver.onRemoteMessage, and the matching stream is
 * awaited rather than read at once. The keys in a map choose the stream: userId with chat,
 * groupId, open set to referral-settings, and otherwise misc.
 */
package app.notification

import app.di.api.UserApi
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.User
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendTest
import testsupport.waitFor

/**
 * How HeliumFirebaseMessagingService's view model sorts push payloads into its notification
 * streams: chat (with the sender looked up among the stored users), group, referral page and everything else (the daily boost among them), and that a new token is
 * stored.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : BackendTest() {

    /**
     * SupervisorJob keeps one failing child from cancelling the rest; the Main dispatcher runs
     * work on the main looper, and the scope is cancelled after each test so nothing outlives it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val koin get() = GlobalContext.get()

    @After
    fun cancelScope() = scope.cancel()

    @Test
    fun payloadsAreSortedIntoTheirNotificationStreams() {
        val prefs = koin.get<PreferenceStore>()
        val viewModel = FirebaseMessagingViewModel(RuntimeEnvironment.getApplication(), koin.get<UserApi>(), scope, prefs)
        var chat: NotificationChatMessage? = null
        var group: NotificationGroupMessage? = null
        var misc: NotificationMisc? = null
        var referral: NotificationReferral? = null
        // Subscribed before any payload, so no emission is missed; each slot keeps the last value
        // of its kind.
        val subscriptions = listOf(
            viewModel.flows.chatFlow().subscribe { chat = it },
            viewModel.flows.groupFlow().subscribe { group = it },
            viewModel.flows.miscFlow().subscribe { misc = it },
            viewModel.flows.referralFlow().subscribe { referral = it }
        )

        // The sender is looked up among the stored users (the chat lists keep them there).
        koin.get<UserApi>().deleteUsers(User("u-1", "Bob", occupation = "Baker"))
            .subscribeOn(Schedulers.io()).blockingAwait()
        viewModel.receiver.onRemoteMessage(HeliumRemoteMessage(data = mapOf(
            "userId" to "u-1", "title" to "Bob", "body" to "Hi!", "icon" to "photo-1", "chat" to "true")))
        waitFor("chat notification", 10) { chat != null }
        assertEquals("u-1", chat!!.sender.id)
        assertEquals("Baker", chat!!.sender.occupation)
        assertEquals("Hi!", chat!!.contentText)
        // The payload's chat flag, the string true, becomes openChat.
        assertTrue(chat!!.openChat)

        viewModel.receiver.onRemoteMessage(HeliumRemoteMessage(data = mapOf(
            "groupId" to "g-1", "title" to "Coffee lovers", "body" to "Ann: hello")))
        waitFor("group notification", 10) { group != null }
        assertEquals("g-1", group!!.groupId)

        viewModel.receiver.onRemoteMessage(HeliumRemoteMessage(data = mapOf(
            "open" to "referral-settings", "title" to "Referral", "body" to "A friend joined")))
        waitFor("referral notification", 10) { referral != null }
        // The referral's content comes from the payload's body.
        assertEquals("A friend joined", referral!!.content)

        viewModel.receiver.onRemoteMessage(HeliumRemoteMessage(data = mapOf(
            "title" to "Boost", "body" to "Your free boost is ready", "dailyBoost" to "true")))
        waitFor("misc notification", 10) { misc != null }
        assertTrue(misc!!.dailyBoost)

        viewModel.receiver.saveToken("fcm-token", "device", "Android", 30, "robolectric", "2.12.1", 0f, "en")
        // The token is read back without waiting, so saveToken has stored it by the time the call
        // returns.
        assertEquals("fcm-token", prefs.fcmToken)
        subscriptions.forEach { it.dispose() }
    }
}
