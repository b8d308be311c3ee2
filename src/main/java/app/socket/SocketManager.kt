package app.socket

import android.content.Context
import android.util.Log
import app.common.rx.toResult
import app.api.events.EventBus
import app.prefs.store.PreferenceStore
import app.rx.mapping.Result
import app.di.api.ChatService
import app.di.api.PeopleApi
import app.di.api.UserApi
import app.event.model.ChatCallLinks
import app.event.model.UserPhotoChatUpdate
import app.event.model.UserTagUpdate
import com.tordatix.helium.datamodel.ChatMessageGroupResponse
import com.tordatix.helium.datamodel.GroupMessageBody
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateUsers
import com.squareup.moshi.Moshi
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
    private val context: Context,
    private val chatRepository: ChatService,
    private val peopleRepository: PeopleApi,
    private val userRepository: UserApi,
    private val preferences: PreferenceStore
) {

    val tag = "SocketManager"


    /**
     * This must be assigned before any listener or saveUser2 launches on it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleScope: CoroutineScope

    private val messageBodyAdapter by lazy {
        Moshi.Builder().build().adapter(
            MessageBody::class.java
        )
    }

    private val disposables = CompositeDisposable()

    private var pendingGroupId: String? = null

    private var currentUser: User? = null

    private var socket: Socket

    private val connectListener = ConnectErrorListener(this)
    private val disconnectListener = ErrorListener(this)
    private val errorListener = ConnectedListener(this)
    private val reconnectListener = DisconnectListener(this)
    private val userIsInChatScreenSub = BehaviorSubject.createDefault<Boolean>(false)
    private val updateUserListener = MultiDeviceCheckListener(this)
    private val newMessagesListener = NewMessagesListener(this)
    private val updateUsersListener = UpdateUsersListener(this)
    private val broadcastUsersListener = BroadcastUsersListener(this)
    private val newMessagesGroupListener = NewMessagesGroupListener(this)
    private val groupUpdateListener = GroupUpdateListener(this)

    init {
        val options = IO.Options().apply {
            // Only websocket is allowed, so there is no polling fallback, and 10000 ms is the
            // connect timeout.
            transports = arrayOf("websocket")
            timeout = 10000
        }

        socket = IO.socket("https://sockets.example", options)
    }

    fun disconnect() {
        pendingGroupId = null
        // All listeners are removed before disconnecting, so no handler fires during or after
        // shutdown.
        socket.off()
        socket.disconnect()
        Log.d(tag, "socket disconnect")
        // clear() disposes pending Rx work but keeps the container usable after a later reconnect.
        disposables.clear()
    }

    fun sendGroupMessage2(
        groupId: String,
        type: String,
        messageBody: GroupMessageBody,
        replyTo: String?,
    ): Observable<Result<ChatMessageGroupResponse>> {
        Log.d(SocketManager::class.java.simpleName, "sendGroupMessage() - sending")
        // Single.create runs the emitter once per subscription, so every new subscriber sends the
        // message again.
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
            // The BehaviorSubject replays this latest value to new subscribers.
            userIsInChatScreenSub.onNext(value)
        }

    suspend fun initConnection(){
        try {
            withContext(Dispatchers.IO) {
                // Any exception here is printed and swallowed, so callers cannot tell whether the
                // call succeeded.
                chatRepository.deleteMessage(86400000).await()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface ResponseCallback {
        fun onResponse(response: ChatSocketResponse?)
    }


    companion object {
        fun saveUser2(manager: SocketManager, users: UpdateUsers) {
            // update the user in background
            val user = users.user?: return
            // The value is never null here, because the subject is created holding false.
            Log.d(manager.tag, "saveUser() -> userIsInChatScreen = ${manager.userIsInChatScreenSub.value!!}")
            val peopleUser = user.transform()
            Log.d("SocketManager", "onUpdateUser() -> peopleUser = $peopleUser")
            // This is launched without waiting, so the events below may reach subscribers before
            // the save finishes.
            manager.lifecycleScope.launch {
                SaveUserCoroutine(manager, peopleUser)
            }
            val eventBus = EventBus.instance
            eventBus.post(UserPhotoChatUpdate(peopleUser))
            eventBus.post(UserTagUpdate(peopleUser))
            eventBus.post(ChatCallLinks(peopleUser))
        }
    }
}
