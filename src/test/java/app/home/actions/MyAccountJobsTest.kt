/*
 * Robolectric tests, signed in through SignedInTest, that drive My Account from the Koin view
 * model and from SPMainActivity's screens, then poll with waitFor until the server's copy
 * (backend.me(token)), the stored profile or the visible screen shows the result. The screen tests
 * reach My Account through openMyAccount, which fetches the profile before the activity starts and
 * then switches tabs. Lookups of fragments go through the nav host's child fragment manager, and
 * most are wrapped in lambdas so that each poll finds the fragment currently there.
 */
package app.home.actions

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import app.register.SeekingPickerDialog
import com.tordatix.helium.R
import com.tordatix.helium.editprofile.PreviewMyProfileFragment
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.SignedInTest
import testsupport.assertShown
import testsupport.me
import testsupport.pick
import testsupport.tap
import testsupport.tapOnScreen
import testsupport.waitFor

/**
 * Jobs 28, 29 and 36 against the backend replacement, through the app's Koin view model: My Account
 * refreshes the profile from the server (GET /me), and ninja mode is switched on and off there
 * (PUT /me/settings), the stored profile following; the seeking screen (job 38) saves the genders
 * picked there.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountJobsTest : SignedInTest() {

    /**
     * A getter, not a stored value, so every use reads whichever Koin context is current in the
     * running test.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun refreshThenNinjaMode() {
        val viewModel = koin.get<MyAccountViewModel>()
        viewModel.inputs.refreshMe()
        // A non-null support code is taken as the sign that the server's profile has arrived in
        // the view model.
        waitFor("the refreshed profile") { viewModel.me.value?.supportCode != null }

        viewModel.inputs.setNinjaMode(true)
        // optBoolean gives false while the key is absent, so the wait only ends once the server
        // holds true.
        waitFor("ninja mode at the server") { settings().optBoolean("ninja_mode") }
        viewModel.inputs.setNinjaMode(false)
        // Waits on the stored profile, then checks the server too, so the off switch must reach
        // both.
        waitFor("ninja mode off in the stored profile") { koin.get<PreferenceStore>().me?.settings?.ninjaMode == false }
        assertEquals(false, settings().getBoolean("ninja_mode"))
    }

    /** Job 36: the profile card's action shows the stored profile as others see it; done goes back. */
    @Test
    fun previewMyProfile() {
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        // first throws if no nav host is attached, which fails the test at once.
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        navHost.navController.navigate(R.id.action_homeNavFragment_to_previewMyProfileFragment)
        waitFor("the preview") {
            // The view is checked before the binding, so the name is read only from a preview
            // whose view exists.
            navHost.childFragmentManager.fragments.filterIsInstance<PreviewMyProfileFragment>()
                .any { it.view != null && it.binding.editMeNameEt.text.toString() == "Ann" }
        }
        // single also fails if navigation stacked more than one preview.
        val preview = navHost.childFragmentManager.fragments.filterIsInstance<PreviewMyProfileFragment>().single()
        assertTrue(preview.binding.previewMeRv.adapter!!.itemCount > 0)

        preview.binding.btnDone.performClick()
        waitFor("home again") { navHost.navController.currentDestination?.id == R.id.homeNavFragment }
    }

    /** Job 38: My Account's Seeking button, the genders picked in the seeking picker, Done. */
    @Test
    fun seekingFromMyAccount() {
        val (activity, navHost) = openMyAccount()
        activity.findViewById<View>(R.id.layoutBtnSeeking)!!.performClick()
        // Looked up again on each call; singleOrNull gives null until the fragment is added.
        val seeking = { navHost.childFragmentManager.fragments.filterIsInstance<MyProfileSeekingFragment>().singleOrNull() }
        waitFor("the seeking screen") { seeking()?.view != null }

        seeking()!!.binding.txtSeeking.performClick()
        // The picker dialog is found by its simple class name as tag, inside the seeking screen's
        // own child fragment manager.
        pick(seeking()!!.childFragmentManager, SeekingPickerDialog::class.java.simpleName, activity.getString(R.string.transmen))
        seeking()!!.binding.btnDone.performClick()
        // An exact string match, so the key order and the untouched fields (ages 20 to 40, range
        // 10) must match too; only "tm" is picked.
        waitFor("the seeking on the server") { backend.me(token).getJSONObject("seeking").toString() == """{"seeking_gender":["tm"],"age_from":20,"age_to":40,"range":10}""" }
        waitFor("home again") { navHost.navController.currentDestination?.id == R.id.homeNavFragment }
    }

    /** Job 38: with the server out of reach, Done tells of the failure and the seeking screen stays. */
    @Test
    fun seekingSaveFailureKeepsTheScreen() {
        val (activity, navHost) = openMyAccount()
        tap("Seeking", activity.findViewById(R.id.layoutBtnSeeking))
        val seeking = { navHost.childFragmentManager.fragments.filterIsInstance<MyProfileSeekingFragment>().singleOrNull() }
        waitFor("the seeking screen") { seeking()?.view?.isShown == true }
        seeking()!!.binding.txtSeeking.performClick()
        pick(seeking()!!.childFragmentManager, SeekingPickerDialog::class.java.simpleName, activity.getString(R.string.transmen))
        // The server stops only after the picker has been used, so nothing fails except the save
        // on Done.
        backend.stop()
        tap("Done", seeking()!!.binding.btnDone)
        waitFor("the error") { ShadowToast.getLatestToast() != null }
        // Runs whatever the failure posted, such as a navigation, before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertShown("the seeking screen", seeking()?.binding?.btnDone)
    }

    /** Job 38: back from the seeking screen, My Account's profile card opens a preview that takes touches. */
    @Test
    fun backFromSeekingThenTouchPreview() {
        val (activity, navHost) = openMyAccount()
        tap("Seeking", activity.findViewById(R.id.layoutBtnSeeking))
        waitFor("the seeking screen") { navHost.childFragmentManager.fragments.any { it is MyProfileSeekingFragment && it.view?.isShown == true } }
        activity.onBackPressed()
        // Lets posts delayed by up to one second run before the tab is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("My Account again") { activity.findViewById<View>(R.id.layoutBtnSeeking)?.isShown == true }
        tap("the profile card", activity.findViewById(R.id.clProfile))
        val preview = { navHost.childFragmentManager.fragments.filterIsInstance<PreviewMyProfileFragment>().singleOrNull() }
        waitFor("the preview") { preview()?.view?.isShown == true && preview()!!.binding.editMeNameEt.text.toString() == "Ann" }
        tapOnScreen(preview()!!.binding.editMeNameEt)
        assertShown("the preview's name", preview()!!.binding.editMeNameEt)
    }

    /** Loads the profile, starts the home screen and selects the My Account tab. */
    private fun openMyAccount(): Pair<SPMainActivity, NavHostFragment> {
        // Blocks until the profile fetch has finished, so the home screen starts with it already
        // stored.
        koin.get<MeApi>().getMe().blockingGet()
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        (navHost.childFragmentManager.fragments.first() as HomeNavFragment).binding.bottomNavView.selectedItemId = R.id.myAccountFragment
        // The visible Seeking button is the sign that the tab switch is done.
        waitFor("My Account") { activity.findViewById<View>(R.id.layoutBtnSeeking)?.isShown == true }
        return activity to navHost
    }

    /**
     * Read fresh from the server on each call; getJSONObject throws if the profile has no
     * settings.
     */
    private fun settings() = backend.me(token).getJSONObject("settings")
}
