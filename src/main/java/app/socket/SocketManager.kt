/*
 * Owns the socket.io connection and the state its event listeners share. Each listener field
 * receives this manager and reads its tag, lifecycleScope and chat-screen state. Outgoing chats go
 * through sendChat and group messages through sendGroupMessage2. Incoming user updates funnel into
 * the companion's saveUser2, which persists the user and posts EventBus events. disconnect removes
 * every socket listener and clears the Rx subscriptions.
 */
package app.socket

import android.content.Context
import android.util.Log
import app.rx.mapping.toResult
import app.api.events.EventBus
import app.prefs.store.PreferenceStore
import app.rx.mapping.Result
import app.di.api.ChatService
import app.di.api.PeopleApi
import app.di.api.UserApi
import app.event.model.ChatCallLinks
import app.event.model.UserPhotoChatUpdate
import app.event.model.UserTagUpdate
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageGroupResponse
import com.tordatix.helium.datamodel.GroupMessageBody
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateUsers
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SocketManager(
    val context: Context,
    val chatRepository: ChatService,
    val peopleRepository: PeopleApi,
    val userRepository: UserApi,
    @JvmField val preferences: PreferenceStore
) {

    @JvmField
    val tag = "SocketManager"


    /**
     * Never assigned in this class. Reading it before assignment throws
     * UninitializedPropertyAccessException, so any listener that launches a coroutine needs it set
     * first.
     */
    lateinit var lifecycleScope: CoroutineScope

    /**
     * Built on first use and reused afterwards, unlike the listeners, which build a new Moshi for
     * each event.
     */
    internal val messageBodyAdapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(
            MessageBody::class.java
        )
    }

    /**
     * disconnect clears it rather than disposing it, so it still accepts subscriptions after a
     * reconnect.
     */
    private val disposables = CompositeDisposable()

    @JvmField
    var pendingGroupId: String? = null

    /** The user whose chat is open, if any. */
    var currentUser: User? = null

    @JvmField
    var socket: Socket

    // Each listener is named after the event it handles; MainViewModel.connectSocket registers them.
    val onConnectListener = ConnectedListener(this)
    val onDisconnectListener = DisconnectListener(this)
    val onConnectErrorListener = ConnectErrorListener(this)
    val onErrorListener = ErrorListener(this)
    /**
     * Seeded with false, so a value exists before any setter call. saveUser2 reads it directly for
     * its log line.
     */
    private val userIsInChatScreenSub = BehaviorSubject.createDefault<Boolean>(false)
    val onMultiDeviceCheckListener = MultiDeviceCheckListener(this)
    val onNewMessagesListener = NewMessagesListener(this)
    val onUpdateUsersListener = UpdateUsersListener(this)
    val onBroadcastUsersListener = BroadcastUsersListener(this)
    val onNewMessagesGroupListener = NewMessagesGroupListener(this)
    val onGroupUpdateListener = GroupUpdateListener(this)

    init {
        // Only the websocket transport is allowed, and the connection timeout is 10000 ms.
        val options = IO.Options().apply {
            transports = arrayOf("websocket")
            timeout = 10000
        }

        // The URL comes from the helium.socket.url system property when it is set. Creating the
        // socket does not open a connection.
        socket = IO.socket(System.getProperty("helium.socket.url", "https://sockets.example"), options)
    }

    /**
     * pendingGroupId is reset first. off() removes every listener before disconnect(), so the
     * disconnect event no longer reaches DisconnectListener.
     */
    fun disconnect() {
        pendingGroupId = null
        socket.off()
        socket.disconnect()
        Log.d(tag, "socket disconnect")
        disposables.clear()
    }

    fun sendGroupMessage2(
        groupId: String,
        type: String,
        messageBody: GroupMessageBody,
        replyTo: String?,
    ): Single<Result<ChatMessageGroupResponse>> {
        Log.d(SocketManager::class.java.simpleName, "sendGroupMessage() - sending")
        // Single.create runs SendGroupMessageEmitter again for every subscriber, and toResult maps
        // the outcome into a Result.
        return Single.create(
            SendGroupMessageEmitter(
                this,
                groupId,
                replyTo,
                type,
                messageBody
            )
        ).toResult()
    }

    /**
     * True if the user is currently chatting (based on if they're looking at the chat screen or not)
     */
    var userIsInChatScreen: Boolean
        get() = userIsInChatScreenSub.value?:false
        set(value) {
            Log.d(tag, "userIsInChatScreen::set() -> value = $value")
            userIsInChatScreenSub.onNext(value)
        }

    suspend fun initConnection(){
        try {
            withContext(Dispatchers.IO) {
                // await suspends until the Rx call finishes. Any exception is caught and printed,
                // so initConnection itself does not throw.
                chatRepository.deleteMessage(86400000).await()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface ResponseCallback {
        fun onResponse(response: ChatSocketResponse?)
    }

    /**
     * Sends one chat message (see sendChatCoroutine). A message carrying a recall id goes out as
     * a recall, without its body. listener, when given, gets the server's reply.
     */
    suspend fun sendChat(
        sendMessage: ChatMessage,
        recipientPublicKey: String?,
        imageFileNameForRemoval: String = "",
        listener: ResponseCallback? = null
    ) = sendChatCoroutine(
        sendMessage,
        listener,
        !sendMessage.recallMessageId.isNullOrEmpty(),
        recipientPublicKey,
        imageFileNameForRemoval
    )


    companion object {
        // Returns early when the payload has no user. The save runs in its own launched coroutine,
        // so the three EventBus posts can go out before it completes. All three posts carry the
        // same transformed user.
        fun saveUser2(manager: SocketManager, users: UpdateUsers) {
            // update the user in background
            val user = users.user?: return
            Log.d(manager.tag, "saveUser() -> userIsInChatScreen = ${manager.userIsInChatScreenSub.value!!}")
            val peopleUser = user.transform()
            Log.d("SocketManager", "onUpdateUser() -> peopleUser = $peopleUser")
            manager.lifecycleScope.launch {
                SaveUserCoroutine(manager, peopleUser)()
            }
            val eventBus = EventBus.instance
            eventBus.post(UserPhotoChatUpdate(peopleUser))
            eventBus.post(UserTagUpdate(peopleUser))
            eventBus.post(ChatCallLinks(peopleUser))
        }
    }
}
