/*
 * Checks how the app reacts when every API request fails. Each test starts a one-route JDK
 * HttpServer that answers every path with one status and a JSON message. It points the app's base
 * URLs at that server through system properties and stores a token and a Me, so the start is
 * signed in. It then builds SPMainActivity and reads the redirect from the next started intent, or
 * checks that the activity keeps running.
 */
package com.tordatix.helium.splitpeople

import app.prefs.store.PreferenceStore
import com.sun.net.httpserver.HttpServer
import com.tordatix.helium.auth.RedirectActivity
import com.tordatix.helium.datamodel.Me
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.waitFor

/**
 * Job 4 and the interceptor's rules: a signed-in start against a server that answers every
 * request with one error. 503 and a 403 asking for a client upgrade send SPMainActivity to the
 * matching RedirectActivity screen; any other 403 passes without a redirect.
 */
@RunWith(RobolectricTestRunner::class)
class RedirectJobsTest : AppTest() {

    /**
     * Nullable because a server exists only after startAgainst runs.
     */
    private var server: HttpServer? = null
    /**
     * Counts the requests the server has handled; the handler runs on the server's threads, so the
     * counter is atomic.
     */
    private val requests = AtomicInteger()

    @After
    fun stopServer() {
        // Stopped with no delay; the properties are cleared as well, so they do not leak into
        // later tests.
        server?.stop(0)
        System.clearProperty("helium.api.url")
        System.clearProperty("helium.socket.url")
    }

    /** Starts SPMainActivity, signed in, against a server that answers [status] with [message]. */
    private fun startAgainst(status: Int, message: String): SPMainActivity {
        // Port 0 makes the system pick a free port, which is read back below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { this.server = it }
        server.createContext("/") { exchange ->
            requests.incrementAndGet()
            // The message is placed unescaped inside the JSON, so it must not contain quotes.
            val body = """{"message":"$message"}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The API base URL ends in a slash, the socket URL does not; Backend sets them the same
        // way.
        System.setProperty("helium.api.url", "http://127.0.0.1:${server.address.port}/")
        System.setProperty("helium.socket.url", "http://127.0.0.1:${server.address.port}")
        val preferences = GlobalContext.get().get<PreferenceStore>()
        // Any non-null token; every request it is sent with gets the fixed error.
        preferences.token = "token"
        preferences.me = Me(id = "ann", name = "Ann")
        return Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
    }

    private fun redirectOf(activity: SPMainActivity): Any? {
        // A redirect finishes the activity; the intent it started is then checked.
        waitFor("the redirect") { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, next.component?.className)
        return next.getSerializableExtra("redirect_type")
    }

    @Test
    fun serverDown() {
        assertEquals(RedirectActivity.RedirectType.SERVER_DOWN, redirectOf(startAgainst(503, "maintenance")))
    }

    @Test
    fun upgradeRequired() {
        assertEquals(RedirectActivity.RedirectType.UPGRADE_CHECK, redirectOf(startAgainst(403, "client-upgrade-required")))
    }

    @Test
    fun otherForbiddenAnswersDoNotRedirect() {
        val activity = startAgainst(403, "not-allowed")
        // Waits until at least one request has reached the server, so the start has really called
        // it.
        waitFor("the start's requests") { requests.get() > 0 }
        var waited = 0
        // A fixed pause: the condition becomes true on its 41st check, after about 40 rounds of 50
        // ms of looper time plus a 50 ms sleep, roughly two seconds for the answers to be handled.
        waitFor("their answers") { ++waited > 40 }
        assertFalse(activity.isFinishing)
    }
}
