/*
 * Turns incoming push-message data maps into typed notification events and publishes them as
 * RxJava streams. The receiver object stores the token and hands each message to
 * processNotification in a new coroutine on the given scope. processNotification picks a branch by
 * which keys the map holds and builds the matching event, looking up the sender through the user
 * API for chat messages. It then pushes the event into one of four publish subjects, which the
 * flows object exposes to subscribers as Flowables.
 */
package app.notification

import android.app.Application
import app.base.BaseViewModel
import app.di.api.UserApi
import app.prefs.store.PreferenceStore
import app.rx.mapping.toResult as asFlowable
import com.tordatix.helium.datamodel.User
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext

class FirebaseMessagingViewModel(
    app: Application,
    private val userRepository: UserApi,
    private val lifecycleScope: CoroutineScope,
    private val preferences: PreferenceStore
) : BaseViewModel(app) {

    /**
     * Publish subjects replay nothing, so events pushed before a subscriber attaches through flows
     * are lost; each subject is created on first use from either side.
     */
    private val chatSubject by lazy { PublishSubject.create<NotificationChatMessage>() }
    private val miscSubject by lazy { PublishSubject.create<NotificationMisc>() }
    private val groupSubject by lazy { PublishSubject.create<NotificationGroupMessage>() }
    private val referralSubject by lazy { PublishSubject.create<NotificationReferral>() }

    val receiver = object : MessageReceiver {
        override fun saveToken(token: String, fingerprint: String, platform: String, versionCode: Int, device: String, appVersionName: String, score: Float, language: String) {
            // Only the token is stored here; the other values are not used.
            preferences.fcmToken = token
        }

        override fun onRemoteMessage(remoteMsg: HeliumRemoteMessage) {
            // Each message runs in its own coroutine, so a chat message still waiting on the user
            // lookup can be emitted after a later message of another kind.
            lifecycleScope.launch { processNotification(remoteMsg) }
        }
    }

    val flows = object : NotificationFlows {
        // LATEST keeps only the newest unconsumed item when a subscriber falls behind, dropping
        // older notifications.
        override fun miscFlow(): Flowable<NotificationMisc> = miscSubject.toFlowable(BackpressureStrategy.LATEST)
        override fun groupFlow(): Flowable<NotificationGroupMessage> = groupSubject.toFlowable(BackpressureStrategy.LATEST)
        override fun chatFlow(): Flowable<NotificationChatMessage> = chatSubject.toFlowable(BackpressureStrategy.LATEST)
        override fun referralFlow(): Flowable<NotificationReferral> = referralSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    suspend fun processNotification(remoteMsg: HeliumRemoteMessage) {
        val data = remoteMsg.data
        // Branches are tested in order, so a map holding userId, body, icon and groupId counts as
        // a chat message.
        when {
            data.containsKey("userId") && data.containsKey("body") && data.containsKey("icon") -> {
                val targetUserId = data.getValue("userId")
                val title = data["title"] ?: "Helium"
                val body = data.getValue("body")
                val iconImageUrl = data.getValue("icon")

                val sound = data["sound"] // Nullable
                // String.toBoolean is true only for "true" in any case, so "yes" or "1" leave
                // openChat false.
                val openChat = if (data.containsKey("chat")) data.getValue("chat").toBoolean() else false

                val sender: User = try {
                    // Waits on the IO dispatcher for the first value of the user stream, wrapped
                    // as a result that holds either a value or an error.
                    val result = withContext(Dispatchers.IO) {
                        userRepository.observeUser(targetUserId)
                                .asFlowable()
                                .awaitFirst()
                    }
                    // An error result is rethrown so the catch below treats a failed lookup and an
                    // empty result alike.
                    if (result.hasValue()) result.value!! else throw result.error ?: Throwable("Error Fetching User")
                } catch (e: Throwable) {
                    // Fall back to a minimal user built from the notification data.
                    e.printStackTrace()
                    User(targetUserId, title)
                }

                chatSubject.onNext(NotificationChatMessage(sender, title, body, iconImageUrl, openChat, sound))
            }
            // Group message
            data.containsKey("groupId") -> { // Group update
                val groupId = data.getValue("groupId")
                val groupTitle = data["title"] ?: "Helium"
                // body must be present here: getValue throws NoSuchElementException when the key
                // is missing.
                val body = data.getValue("body")
                val iconImageUrl = data["icon"] // Nullable
                val sound = data["sound"] // Nullable

                groupSubject.onNext(NotificationGroupMessage(groupId, groupTitle, body, iconImageUrl, sound))
            }
            // Open a specific page of the app
            data.containsKey("open") -> {
                val title = data["title"] ?: "Helium"
                val body = data.getValue("body")
                val openContent = data["open"] ?: ""
                val sound = data["sound"]

                // Only the referral-settings page emits an event; any other open value reaches no
                // subscriber.
                when (openContent) {
                    "referral-settings" -> {
                        referralSubject.onNext(NotificationReferral(title, body, sound))
                    }
                }
            }
            else -> { // General notification
                val title = data["title"] ?: "---"
                val content = data["body"] ?: "---"
                // A missing dailyBoost counts as false, as does any value other than "true" in any
                // case.
                val isDailyBoost = data["dailyBoost"]?.toBoolean() ?: false
                val sound = data["sound"]

                miscSubject.onNext(NotificationMisc(title, content, isDailyBoost, sound))
            }
        }
    }

    interface MessageReceiver {
        fun saveToken(token: String, fingerprint: String, platform: String, versionCode: Int, device: String, appVersionName: String, score: Float, language: String)
        fun onRemoteMessage(remoteMsg: HeliumRemoteMessage)
    }

    interface NotificationFlows {
        fun miscFlow(): Flowable<NotificationMisc>
        fun groupFlow(): Flowable<NotificationGroupMessage>
        fun chatFlow(): Flowable<NotificationChatMessage>
        fun referralFlow(): Flowable<NotificationReferral>
    }
}
