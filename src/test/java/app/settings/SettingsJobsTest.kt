/*
 * Robolectric tests that use the view models from the app's Koin against the backend replacement,
 * with no signed-in base class: signUp registers users through RemoteApi and caches each one's Me,
 * so the last registered user owns the token. The blocked-people test first puts Bob's state into
 * the local user store, then subscribes to the view model's output streams before calling its
 * inputs. It records the emissions in local variables that waitFor polls, and it cancels the
 * coroutine scope after each test.
 */
package app.settings

import app.di.api.MeApi
import app.di.api.RemoteApi
import app.di.api.UserApi
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.BackendTest
import testsupport.waitFor

/**
 * The settings jobs through their view models from the app's Koin, against the backend
 * replacement: blocked people (GET /people/blocked, DELETE /block/{id}) and the referral
 * program's free Plus check.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : BackendTest() {

    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Resolves T from the global Koin context each time it is called.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun cancelScope() = scope.cancel()

    /** Registers [name] (the token stays with the last one) and caches its Me, as sign-in does. */
    private fun signUp(name: String, gender: String, seeking: String): String {
        val response = get<RemoteApi>()
            .register(RegisterUser(name = name, age = 30, gender = gender, seeking = seeking, recaptchaResponse = "test"))
            .blockingGet()
        get<MeApi>().getMe().blockingGet()
        // The !! fails the test if registration returned no user id.
        return response.userId!!
    }

    @Test
    fun blockedPeopleAreListedAndUnblocked() {
        val bob = signUp("Bob", "m", "f")
        // Registered second, so Ann holds the token and Bob is the one she blocks.
        signUp("Ann", "f", "m")
        // Bob as the chat lists store him; the block and the unblock mark his stored state.
        val users = get<UserApi>()
        // Runs the store work on the io scheduler while the test thread blocks until it completes.
        users.deleteUsers(User(bob, "Bob")).subscribeOn(Schedulers.io()).blockingAwait()
        // Reads the first emitted user each time; the safe calls give null when Bob has no link
        // yet.
        val state = { users.observeUser(bob).subscribeOn(Schedulers.io()).blockingFirst().link?.forwardLink?.state }
        users.blockUser(bob, scope).blockingAwait()
        waitFor("Bob blocked here") { state() == PeopleInteractiveState.BLOCKED }
        val viewModel = get<BlockedPeopleViewModel>()
        var list: List<People.Conversation>? = null
        var unblocked: People.Conversation? = null
        // Subscribed before the fetch so that its emission is not missed.
        val listSubscription = viewModel.outputs.peopleRemovedListStream().subscribe { list = it }
        val doneSubscription = viewModel.outputs.proceedUnblockDoneStream().subscribe { unblocked = it }

        viewModel.inputs.performFetchBlockedPeople(true)
        waitFor("blocked list", 10) { list != null }
        assertEquals(listOf(bob), list!!.map { it.id })

        viewModel.inputs.unblockPeople(list!!.single())
        waitFor("unblock done", 10) { unblocked != null }
        assertEquals(bob, unblocked!!.id)
        // After the unblock, the stored state becomes CONVERSATION_READ_INITIATE.
        waitFor("Bob unblocked here") { state() == PeopleInteractiveState.CONVERSATION_READ_INITIATE }

        // Cleared so that the next wait can end only on a fresh emission.
        list = null
        viewModel.inputs.performFetchBlockedPeople(true)
        waitFor("blocked list again", 10) { list != null }
        assertTrue(list!!.isEmpty())
        // Disposed so that the view model's streams stop writing into this test's variables.
        listSubscription.dispose()
        doneSubscription.dispose()
    }

    @Test
    fun referralProgramFindsNoFreePlusWithoutRewards() {
        // A single user with no referred friends, so no reward is due.
        signUp("Ann", "f", "m")
        val viewModel = get<ReferralViewModel>()
        var availability: FreePlusAvailabilityResponse? = null
        val subscription = viewModel.outputs.freePlusAvailabilityFlowable().subscribe { availability = it }

        viewModel.actions.fetchFreePlusAvailability()
        waitFor("free Plus availability", 10) { availability != null }

        // ok false is how the server reports that no free Plus is available.
        assertFalse(availability!!.ok)
        subscription.dispose()
    }
}
