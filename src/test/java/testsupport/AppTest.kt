package testsupport

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin

/**
 * Robolectric builds the manifest's App, which starts Koin, for every test; Koin is stopped after
 * each so that the next test's App can start it again.
 */
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
    }
}

/** With a backend replacement of its own, which stops after each test. */
abstract class BackendTest : AppTest() {
    lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
    }

    @After
    fun stopBackend() = backend.stop()
}

/** Signed in as Ann on the test's backend replacement. */
abstract class SignedInTest : BackendTest() {
    lateinit var token: String

    @Before
    fun signIn() {
        token = backend.signIn("Ann", "f").first
    }
}

/**
 * For RegisterActivity: it subscribes to its view model's state on the io scheduler; running that
 * subscription at once keeps Smart Lock's immediate answer from arriving before it.
 */
abstract class RegisterScreenTest : BackendTest() {
    @Before
    fun runIoAtOnce() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()
}
