package testsupport

import org.junit.After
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
