package app.socket

import android.app.Application
import android.os.Looper
import android.util.Base64
import androidx.work.Configuration
import androidx.work.WorkManager
import app.core.viewmodel.MainViewModel
import app.di.api.ChatService
import app.di.api.MeApi
import app.di.api.PeopleApi
import app.di.api.UserApi
import app.di.work.WorkScheduler
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.MessageBody
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Backend
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import testsupport.AppTest

/**
 * Two users registered on the backend stand-in (stubs/backend) each get the app's own
 * SocketManager, wired by MainViewModel.connectSocket. A chat one sends must reach the other's
 * receive-chats listener, which decrypts it and stores it through its ChatService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketChatTest : AppTest() {

    private lateinit var backend: Backend
    private val viewModels = mutableListOf<MainViewModel>()

    @Before
    fun startBackend() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        // No manifest merge here, so WorkManager (used by MainViewModel's WorkScheduler) is
        // initialized by hand once per process.
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
    }

    @After
    fun stopBackend() {
        viewModels.forEach { it.inputs.onDestroy() }
        backend.stop()
    }

    @Test
    fun chatFromOneUserReachesTheOthersReceiveChatsListener() {
        val keysB = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val publicB = Base64.encodeToString(keysB.public.encoded, Base64.NO_WRAP)
        val privateB = Base64.encodeToString(keysB.private.encoded, Base64.NO_WRAP)
        val (tokenA, idA) = register("Ann", "f", null)
        val (tokenB, idB) = register("Ben", "m", publicB)

        val receivedByB = CopyOnWriteArrayList<ChatMessage>()
        val socketA = connect(tokenA, idA, null, CopyOnWriteArrayList())
        val socketB = connect(tokenB, idB, privateB, receivedByB)
        // The start acknowledgement stores the socket id: both sockets are bound to their users.
        waitFor("both sockets to be started") {
            socketA.pendingGroupId != null && socketB.pendingGroupId != null
        }

        runBlocking {
            socketA.sendChat(
                ChatMessage(
                    localId = UUID.randomUUID().toString(),
                    type = "message",
                    body = MessageBody(message = "hello Ben"),
                    from = idA,
                    to = idB
                ),
                publicB
            )
        }

        waitFor("the chat to reach Ben") { receivedByB.isNotEmpty() }
        val received = receivedByB.first()
        assertEquals(idA, received.from)
        assertEquals(idB, received.to)
        assertEquals("hello Ben", received.body.message)
        assertTrue(received.messageId.isNotEmpty())
    }

    /** POST /users on the stand-in; returns the access token and the user id. */
    private fun register(name: String, gender: String, pubkey: String?): Pair<String, String> {
        val body = JSONObject()
            .put("name", name)
            .put("age", 30)
            .put("gender", gender)
            .put("android_recaptcha_response", "test")
            .apply { if (pubkey != null) put("pubkey", pubkey) }
        val request = Request.Builder()
            .url(backend.url + "/users")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            val json = JSONObject(response.body!!.string())
            return json.getString("token") to json.getString("userId")
        }
    }

    /** One user's SocketManager, connected through MainViewModel.connectSocket. */
    private fun connect(
        accessToken: String,
        userId: String,
        privateKey: String?,
        stored: MutableList<ChatMessage>
    ): SocketManager {
        val context = RuntimeEnvironment.getApplication()
        val preferences = object : PreferenceStore by fake() {
            override var token: String? = accessToken
            override var privateRasKey: String? = privateKey
            override var me: Me? = Me(id = userId)
        }
        val chats = object : ChatService by fake() {
            override fun sendMessage(message: ChatMessage): Completable {
                stored.add(message)
                return Completable.complete()
            }
        }
        val socketManager = SocketManager(context, chats, fake<PeopleApi>(), fake<UserApi>(), preferences)
        val viewModel = MainViewModel(fake<MeApi>(), socketManager, preferences, WorkScheduler(context))
        viewModels.add(viewModel)
        viewModel.inputs.connectSocket()
        return socketManager
    }

    /** Waits up to 15 s, running the main looper meanwhile. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * A stand-in for the repositories and settings the socket does not exercise here: every
     * Completable completes, streams are empty, a Single never answers, other values are null.
     */
    private inline fun <reified T : Any> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when {
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "toString" -> "fake ${T::class.java.simpleName}"
                method.returnType == Completable::class.java -> Completable.complete()
                method.returnType == Single::class.java -> Single.never<Any>()
                method.returnType == Observable::class.java -> Observable.empty<Any>()
                method.returnType == Flowable::class.java -> Flowable.empty<Any>()
                method.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T
}
