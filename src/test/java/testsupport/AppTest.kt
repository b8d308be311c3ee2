/*
 * Base classes that set up and tear down the test environment. AppTest clears shared state after
 * every test. BackendTest adds a server per test, and SignedInTest adds a signed-in user on top.
 * RegisterScreenTest runs io work immediately and reports a validated network. JUnit 4 runs
 * superclass @Before methods first and subclass @After methods first, so the backend starts before
 * sign-in and stops before Koin does.
 */
package testsupport

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric builds the manifest's App, which starts Koin, for every test; Koin is stopped after
 * each so that the next test's App can start it again. FileProvider keeps the folders it resolved
 * (this test's data folder) for the whole run: they are forgotten too.
 */
abstract class AppTest {
    @After
    fun stopApp() {
        // Koin must be stopped, or the next test's App could not start it again.
        stopKoin()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}

/** With a backend replacement of its own, which stops after each test. */
abstract class BackendTest : AppTest() {
    lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Also points the app's base-URL properties at the new server.
        backend = Backend.start()
    }

    /**
     * Runs before AppTest's stopApp, because it is declared in the subclass.
     */
    @After
    fun stopBackend() = backend.stop()
}

/** Signed in as Ann on the test's backend replacement. */
abstract class SignedInTest : BackendTest() {
    /**
     * Only the token is kept; the user id from signIn is dropped.
     */
    lateinit var token: String

    @Before
    fun signIn() {
        // Runs after startBackend, so the backend already exists.
        token = backend.signIn("Ann", "f").first
    }
}

/**
 * For RegisterActivity: it subscribes to its view model's state on the io scheduler; running that
 * subscription at once keeps Smart Lock's immediate answer from arriving before it. The device's
 * network is up and validated, which the registration work waits for.
 */
abstract class RegisterScreenTest : BackendTest() {
    /**
     * Runs after startBackend, which belongs to the superclass.
     */
    @Before
    fun runIoAtOnce() {
        // Work scheduled on io runs synchronously on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the current active network, so checks against that
        // network see it as connected to the internet and validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Removes the io override, so later tests get the real io scheduler again.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()
}
