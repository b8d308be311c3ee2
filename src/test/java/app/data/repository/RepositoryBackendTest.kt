/*
 * Registers two users through RemoteApi and reads back the current user through MeApi. It then
 * loads the nearby people page through PeopleApi, all against a running backend. The checks look
 * both at the returned data and at what the repositories left in PreferenceStore and in the local
 * nearby table. The signup order matters: the second registration decides whose token and profile
 * are kept.
 */
package app.data.repository

import app.di.api.MeApi
import app.di.api.PeopleApi
import app.di.api.RemoteApi
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.RegisterUser
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.BackendTest

/**
 * Runs repository jobs end to end: the app's repositories from its Koin against the backend
 * stand-in in stubs/backend, started on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryBackendTest : BackendTest() {

    /**
     * SupervisorJob keeps one failing background job from cancelling the others. The whole scope
     * is cancelled after each test, so no local write outlives its test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Reads the global Koin container each time, so it always sees the one the test base class set
     * up.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun cancelScope() = scope.cancel()

    /**
     * Network calls are made on the test thread, so each repository's doAfterSuccess has run when
     * blockingGet returns. Bob signs up, then Ann: the account repository keeps Ann's token, me
     * comes back through the me repository and is cached, and Ann's nearby page through the people
     * repository holds Bob and is mirrored into the local nearby table.
     */
    @Test
    fun signUpThenMeAndNearbyPeople() {
        // Register returns the new user's id and token, which later steps use to match the
        // returned records.
        val accounts = koin.get<RemoteApi>()
        val prefs = koin.get<PreferenceStore>()
        val bob = accounts.register(RegisterUser(name = "Bob", age = 32, gender = "m", seeking = "f", recaptchaResponse = "test"))
            .blockingGet()
        val ann = accounts.register(RegisterUser(name = "Ann", age = 30, gender = "f", seeking = "m", recaptchaResponse = "test"))
            .blockingGet()
        // The second registration replaced the first user's token, so later calls act as the
        // second user.
        assertEquals(ann.token, prefs.token)

        val me = koin.get<MeApi>().getMe().blockingGet()
        assertEquals(ann.userId, me.id)
        assertEquals("Ann", me.name)
        // getMe cached the profile in PreferenceStore as it returned.
        assertEquals(me.id, prefs.me?.id)

        val people = koin.get<PeopleApi>()
        val page = people.getFavouritePeoplePage(null, null, scope).blockingGet()
        // The page holds only the first user, so the signed-in user is not listed among their own
        // results.
        assertEquals(listOf(bob.userId), page.data.map { it.id })
        assertEquals("Bob", page.data.single().name)

        // The local copy is written in the background on scope, so wait for it to show up.
        val stored = people.observeNearby(null, scope)
            .subscribeOn(Schedulers.io())
            .filter { list -> list.any { it.id == bob.userId } }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst()
        // single throws if the stored list has no entry with that id, or more than one.
        assertEquals("Bob", stored.single { it.id == bob.userId }.name)
    }
}
