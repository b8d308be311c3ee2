/*
 * Registers a second user on the test backend before each test, then drives
 * UserProfileDetailViewModel and ReportViewModel from Koin. The profile view model gets the user's
 * id as a Koin parameter and emits the loaded User on getUser. The report view model is given the
 * same id through fetchUser and sends only after setComplaint. Results are collected in
 * CopyOnWriteArrayLists, since emissions may come from other threads while the test thread reads
 * them.
 */
package app.report

import app.profile.detail.UserProfileDetailViewModel
import com.tordatix.helium.datamodel.ReportComplaint
import com.tordatix.helium.datamodel.User
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInTest
import testsupport.keyPair
import testsupport.register
import testsupport.waitFor

/**
 * Jobs 20 and 22 against the backend replacement, through the app's Koin view models: another
 * user's profile is loaded (GET /user/{id}), and a report on that user, made from the profile, is
 * sent only once a complaint is ticked (POST /report/{id}).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileAndReportJobsTest : SignedInTest() {

    private lateinit var benId: String
    private val koin get() = GlobalContext.get()

    @Before
    fun registerBen() {
        // register's second element is the new user's id, and the first key of a fresh pair is
        // passed with it.
        benId = backend.register("Ben", "m", keyPair().first).second
    }

    @Test
    fun profileOfAnotherUserThenReport() {
        // parametersOf hands the id to the view model's Koin definition.
        val viewModel = koin.get<UserProfileDetailViewModel> { parametersOf(benId) }
        var shown: User? = null
        val subscription = viewModel.outputs.getUser().subscribe { shown = it }
        viewModel.inputs.loadUser()
        waitFor("Ben's profile") { shown?.name == "Ben" }
        subscription.dispose()
        assertEquals(benId, shown!!.id)

        // The report screen, opened from the profile, reads the user the profile stored.
        val report = koin.get<ReportViewModel>()
        val sent = CopyOnWriteArrayList<User>()
        val progress = CopyOnWriteArrayList<Boolean>()
        val subscriptions = listOf(
            report.streams.successSendReportStream().subscribe { sent.add(it) },
            report.streams.progressSendReportStream().subscribe { progress.add(it) })
        report.inputs.fetchUser(benId)
        waitFor("the reported user") { report.user.value?.id == benId }

        // Nothing is sent until a complaint is ticked.
        report.inputs.submit()
        report.inputs.setComplaint(ReportComplaint.Fake, true)
        report.inputs.submit()
        waitFor("the report answer") { sent.isNotEmpty() }
        subscriptions.forEach { it.dispose() }
        assertEquals(listOf(benId), sent.map { it.id })
        // At least one progress value must have been emitted while sending.
        assertTrue(progress.isNotEmpty())
    }
}
