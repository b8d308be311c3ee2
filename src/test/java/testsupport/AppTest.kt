package testsupport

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

/** Signed in as Ann on a backend replacement of its own, which stops after each test. */
abstract class SignedInTest : AppTest() {
    lateinit var backend: Backend
    lateinit var token: String

    @Before
    fun signIn() {
        backend = Backend.start()
        token = backend.signIn("Ann", "f").first
    }

    @After
    fun stopBackend() = backend.stop()
}
