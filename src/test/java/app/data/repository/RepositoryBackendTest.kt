package app.data.repository

import android.app.Application
import app.di.api.MeApi
import app.di.api.PeopleApi
import app.di.api.RemoteApi
import app.di.api.ServiceModule
import app.di.module.DataSourceModule
import app.network.NetworkModule
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datasource.local.room.AppDatabase
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import testsupport.Backend
import testsupport.dataLayer
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppTest

/**
 * Runs repository jobs end to end: the app's Koin modules (DataSourceModule, NetworkModule and
 * ServiceModule) against the backend stand-in in stubs/backend, started here on a free port.
 * PreferenceStore, which AppModule provides in the app, comes from a one-line module over the
 * app's own SharedPrefsStore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryBackendTest : AppTest() {

    private lateinit var backend: Backend
    private lateinit var koinApp: KoinApplication
    private val scope = CoroutineScope(SupervisorJob())

    @Before
    fun setUp() {
        backend = Backend.start()
        koinApp = dataLayer()
    }

    @After
    fun tearDown() {
        scope.cancel()
        koinApp.koin.get<AppDatabase>().close()
        koinApp.close()
        backend.stop()
    }

    /**
     * Network calls are made on the test thread, so each repository's doAfterSuccess has run when
     * blockingGet returns. Bob signs up, then Ann: the account repository keeps Ann's token, me
     * comes back through the me repository and is cached, and Ann's nearby page through the people
     * repository holds Bob and is mirrored into the local nearby table.
     */
    @Test
    fun signUpThenMeAndNearbyPeople() {
        val accounts = koinApp.koin.get<RemoteApi>()
        val prefs = koinApp.koin.get<PreferenceStore>()
        val bob = accounts.register(RegisterUser(name = "Bob", age = 32, gender = "m", seeking = "f", recaptchaResponse = "test"))
            .blockingGet()
        val ann = accounts.register(RegisterUser(name = "Ann", age = 30, gender = "f", seeking = "m", recaptchaResponse = "test"))
            .blockingGet()
        assertEquals(ann.token, prefs.token)

        val me = koinApp.koin.get<MeApi>().getMe().blockingGet()
        assertEquals(ann.userId, me.id)
        assertEquals("Ann", me.name)
        assertEquals(me.id, prefs.me?.id)

        val people = koinApp.koin.get<PeopleApi>()
        val page = people.getFavouritePeoplePage(null, null, scope).blockingGet()
        assertEquals(listOf(bob.userId), page.data.map { it.id })
        assertEquals("Bob", page.data.single().name)

        // The local copy is written in the background on scope, so wait for it to show up.
        val stored = people.observeNearby(null, scope)
            .subscribeOn(Schedulers.io())
            .filter { list -> list.any { it.id == bob.userId } }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst()
        assertEquals("Bob", stored.single { it.id == bob.userId }.name)
    }
}
