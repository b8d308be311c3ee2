package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.di.api.MeApi
import app.plus.referral.HeliumPlusReferralDialog
import app.plus.referral.PlusPopupDialog
import app.prefs.store.PreferenceStore
import app.register.AgePickerDialog
import app.register.GenderPickerDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.tordatix.helium.R
import com.tordatix.helium.auth.RegisterActivity
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.datamodel.BlurType
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradesExtra
import com.tordatix.helium.settings.ContactUsFragment
import com.tordatix.helium.settings.ReferralProgramFragment
import com.tordatix.helium.settings.SettingsActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.SignedInTest
import testsupport.call
import testsupport.keyPair
import testsupport.me
import testsupport.pick
import testsupport.referFriend
import testsupport.register
import testsupport.tap
import testsupport.tapOnScreen
import testsupport.waitFor

/**
 * Jobs 41 to 53 from the settings list of SettingsActivity: Plus settings with the Play
 * subscription page and the Plus offer, the referral program, age and gender, the privacy and
 * notification switches, photo blur, unblocking, the help center, contact us by email with the
 * support code, Smart Lock switched off and on, account deletion and the external pages.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest : SignedInTest() {

    private lateinit var activity: SettingsActivity
    private val preferences get() = GlobalContext.get().get<PreferenceStore>()

    private lateinit var screen: ActivityController<SettingsActivity>

    /** The screen goes, so that its settings listeners on the app's event bus end with the test. */
    @After
    fun closeSettings() {
        BillingClient.resetForTest()
        if (::screen.isInitialized) screen.pause().stop().destroy()
    }

    private fun startSettings() {
        screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        activity = screen.get()
    }

    /** Opens settings, taps [row] and returns the screen it shows. */
    private inline fun <reified T : Fragment> open(row: Int): T {
        startSettings()
        return show(row)
    }

    /** Taps [row] of the settings list and returns the screen it shows. */
    private inline fun <reified T : Fragment> show(row: Int): T {
        activity.findViewById<View>(row)!!.performClick()
        waitFor("the screen") { activity.supportFragmentManager.findFragmentById(R.id.layoutMain).let { it is T && it.view != null } }
        return activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as T
    }

    /** Job 42: without Plus only its offer shows; a paid Plus has its subscription to manage. */
    @Test
    fun noPlusOffersItPaidPlusManagesTheSubscriptionFreePlusShowsItsEnd() {
        val screen = open<HeliumPlusSettingFragment>(R.id.etHeliumPlus)
        waitFor("the Plus offer") { screen.binding.llPlusInactive.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.llManageSubscription.visibility)

        val plus = Upgrade(name = "plus", subscriptionId = "sub-1", data = UpgradesExtra(renewing = true, price = "£4.99", expiry = 0))
        preferences.me = preferences.me!!.copy(upgrades = listOf(plus))
        waitFor("the paid Plus") { screen.binding.llManageSubscription.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.txtFreePlusExpiry.visibility)
        assertEquals("£4.99, renews on ${screen.formatDate(0)}", screen.binding.txtSubscriptionInfo.text.toString())

        screen.binding.btnManage.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(R.string.manage_subscription_uri), page.dataString)

        preferences.me = preferences.me!!.copy(upgrades = listOf(plus.copy(subscriptionId = null)))
        waitFor("the free Plus") { screen.binding.llManageSubscription.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.binding.txtFreePlusExpiry.visibility)
    }

    /** Job 41: the Plus popup's buy button runs the Play subscription flow; the store sells nothing. */
    @Test
    fun plusPurchaseEndsUnpaid() {
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails(
            """{"productId":"com.tordatix.helium.plus","type":"subs","price":"£4.99","price_currency_code":"GBP"}""")))
        val settings = open<HeliumPlusSettingFragment>(R.id.etHeliumPlus)
        settings.binding.btnFindMore.performClick()
        val popup = { settings.childFragmentManager.findFragmentByTag("PlusPopupDialog") as PlusPopupDialog? }
        waitFor("the Plus offer") { popup()?.skuDetails != null }

        popup()!!.binding.btnBuy.performClick()
        waitFor("the canceled purchase") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.product_purchase_canceled) }
        assertEquals(0, backend.me(token).getJSONArray("upgrades").length())
    }

    /** Job 44: age and gender are tapped in the list, the prompt continued, a choice picked and saved. */
    @Test
    fun ageAndGenderPickedInSettingsReachTheServer() {
        startSettings()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.layoutMain)!!
        for ((row, picker, choice) in listOf(Triple(R.id.txtAge, AgePickerDialog::class, "22"),
                Triple(R.id.txtGender, GenderPickerDialog::class, activity.getString(R.string.transmen)))) {
            activity.findViewById<View>(row)!!.performClick()
            val prompt = { ShadowDialog.getLatestDialog() as? AlertDialog }
            waitFor("the prompt") { prompt()?.isShowing == true }
            prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            pick(settings.childFragmentManager, picker.java.simpleName, choice)
        }
        waitFor("the new age and gender on the server") {
            backend.me(token).getJSONObject("profile").let { it.optInt("age") == 22 && it.optString("gender") == "tm" }
        }
    }

    @Test
    fun contactUsMailsTheLanguagesAddressWithTheSupportCode() {
        preferences.me = preferences.me!!.copy(language = "en-GB", supportCode = "AB 12")
        val screen = open<ContactUsFragment>(R.id.etContactUs)
        screen.requireView().findViewById<View>(R.id.btn_send_email)!!.performClick()

        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support+en@myapp.example?subject=AB%2012", mail.dataString)
    }

    @Test
    fun smartLockIsSwitchedOffAndOn() {
        val button = open<SmartLockFragment>(R.id.etSmartLock).binding.btnSmartLock
        assertEquals(activity.getString(R.string.disable_smart_lock), button.text.toString())
        button.performClick()
        waitFor("Smart Lock off") { !preferences.localSettings.smartLockStatus }
        assertEquals(activity.getString(R.string.enable_smart_lock), button.text.toString())

        button.performClick()
        waitFor("Smart Lock on") { preferences.localSettings.smartLockStatus }
        assertEquals(activity.getString(R.string.disable_smart_lock), button.text.toString())
    }

    /**
     * Job 47: the photo blur switch keeps its choice in the local settings; it is locked only while
     * saving, with no error shown.
     */
    @Test
    fun photoBlurChoiceIsKept() {
        startSettings()
        val blur = activity.findViewById<CompoundButton>(R.id.swPhotoBlur)!!
        waitFor("the stored choice") { blur.isChecked }
        blur.performClick()
        waitFor("no blur in the local settings") { preferences.localSettings.blurType == BlurType.NEVER }
        waitFor("the switch free again") { blur.isEnabled }
        shadowOf(getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** Job 48: the page opens without an error; tapping a blocked person's row and confirming unblocks them at the server and opens their chat. */
    @Test
    fun blockedPersonIsUnblockedFromTheirRow() {
        val bob = backend.register("Bob", "m", keyPair().first).second
        backend.call(token, "POST", "/block/$bob", JSONObject())
        val list = open<BlockedPeopleFragment>(R.id.etBlockedPeople).binding.blockedPeopleList
        waitFor("Bob's row") { list.findViewHolderForAdapterPosition(1) != null }
        shadowOf(getMainLooper()).idle()
        assertNull("no error on opening", ShadowToast.getTextOfLatestToast())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("Bob's chat") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ChatWrapperFragment::class.java.name, shadowOf(activity).nextStartedActivity.action)
        assertEquals(0, JSONObject(backend.call(token, "GET", "/people/blocked")).getInt("qty"))
    }

    /** Job 48: the removed people's page lists those removed, not those blocked. */
    @Test
    fun removedPeopleAreListedApartFromTheBlocked() {
        backend.call(token, "POST", "/block/" + backend.register("Bob", "m", keyPair().first).second, JSONObject())
        val cid = backend.register("Cid", "m", keyPair().first).second
        backend.call(token, "POST", "/remove/$cid", JSONObject())
        startSettings()
        activity.showRemovedPeople(isBlocked = false)
        waitFor("the page") { (activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as? BlockedPeopleFragment)?.view != null }
        val page = activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as BlockedPeopleFragment
        assertEquals(activity.getString(R.string.removed_people), page.binding.tvTitle.text.toString())
        waitFor("Cid's row") { page.binding.blockedPeopleList.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf(cid), (page.binding.blockedPeopleList.adapter as BlockedPeopleAdapter).items.map { it.id })
    }

    /** Job 48: with the server unreachable, Blocked people shows the error and takes its progress dialog away. */
    @Test
    fun blockedPeopleFetchFailureShowsTheErrorWithoutProgress() {
        startSettings()
        backend.stop()
        val row = activity.findViewById<View>(R.id.etBlockedPeople)!!.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        tap("Blocked people", row)
        val error = activity.getString(R.string.something_went_wrong_please_try_again)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == error }
        shadowOf(getMainLooper()).idle()
        assertNull("the progress dialog is gone", activity.supportFragmentManager.findFragmentByTag("fetchRemovedPeopleProgressIndicator"))
    }

    /**
     * Job 43: the referral page sends its link and, with no referral yet, offers no reward; once a
     * friend joined through it and added a photo, "Claim my reward" opens the Plus popup, whose own
     * "Claim my reward" claims the free Plus and shows that Plus is active.
     */
    @Test
    fun referralLinkIsSentAndItsRewardClaimed() {
        var page = open<ReferralProgramFragment>(R.id.etReferralProgram)
        waitFor("the link") { page.binding.btnSendMyLink.hasOnClickListeners() }
        assertEquals(View.GONE, page.binding.tvCongrats.visibility)
        assertEquals(View.GONE, page.binding.btnClaimNow.visibility)
        page.binding.btnSendMyLink.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(backend.me(token).getString("referral_link"), share.getStringExtra(Intent.EXTRA_TEXT))

        backend.referFriend(backend.me(token).getString("support_code"))
        page.binding.imgBack.performClick()
        waitFor("the settings list") { activity.supportFragmentManager.findFragmentById(R.id.layoutMain) !is ReferralProgramFragment }
        page = show(R.id.etReferralProgram)
        waitFor("the reward") { page.binding.btnClaimNow.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.binding.tvCongrats.visibility)
        page.binding.btnClaimNow.performClick()
        val popup = { activity.supportFragmentManager.findFragmentByTag("HeliumPlusReferralDialog") as HeliumPlusReferralDialog? }
        waitFor("the free Plus offer") { popup()?.view != null && popup()!!.binding.btnBuy.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.referral_program_claim_my_reward), popup()!!.binding.btnBuy.text.toString())
        assertFalse("Plus is active before the claim", popup()!!.binding.tvPlus.isShown)

        popup()!!.binding.btnBuy.performClick()
        waitFor("the free Plus claimed") { popup()!!.binding.clHeliumPlusUpgrade.visibility == View.VISIBLE }
        assertTrue("the claim shows Plus is active", popup()!!.binding.tvPlus.isShown)
        assertFalse("the claim is still offered", popup()!!.binding.btnBuy.isShown)
        assertEquals("Helium Plus is active", popup()!!.binding.tvPlus.text.toString())
        assertEquals("plus", backend.me(token).getJSONArray("upgrades").getJSONObject(0).getString("upgrade"))
    }

    /**
     * Jobs 45 and 46: the privacy and notification switches show the server's settings, and each
     * tap is saved there (PUT /me/settings); voice calls off turns video calls off, video calls on
     * turns voice calls on.
     */
    @Test
    fun privacyAndNotificationSwitchesReachTheServer() {
        backend.call(token, "PUT", "/me", JSONObject().put("seeking", "m"))
        GlobalContext.get().get<MeApi>().getMe().blockingGet()
        startSettings()
        val tap = { id: Int -> activity.findViewById<CompoundButton>(id)!! }
        waitFor("the stored settings") { tap(R.id.swPrivacyShowAge).isChecked && tap(R.id.swNotificationVisitedGroups).isChecked }
        for ((switch, expected) in listOf(R.id.swPrivacyShowAge to mapOf("show_age" to false),
                R.id.swPrivacyShowLocation to mapOf("show_location" to false), R.id.swPrivacyRestrictCountry to mapOf("restrict_country" to true),
                R.id.swPrivacyAllowVoiceCall to mapOf("disallow_calls" to true, "disallow_video" to true),
                R.id.swPrivacyAllowMiniVideoCall to mapOf("disallow_calls" to false, "disallow_video" to false),
                R.id.swNotificationMessages to mapOf("notify_messages_id" to 0), R.id.swNotificationNewMatch to mapOf("notify_new_users_id" to 0),
                R.id.swNotificationNearbyBoosts to mapOf("notify_boost_id" to 0), R.id.swNotificationVisitedGroups to mapOf("notify_group_id" to 0))) {
            tap(switch).performClick()
            // Done is locked while the screen saves the change.
            waitFor("$expected saved") {
                activity.findViewById<View>(R.id.btnDone)!!.isEnabled && backend.me(token).getJSONObject("settings").let { s -> expected.all { s.get(it.key) == it.value } }
            }
        }
        assertTrue("video calls on turn voice calls on", tap(R.id.swPrivacyAllowVoiceCall).isChecked)
    }

    /** Job 45: a privacy switch the server could not save shows the saved setting again. */
    @Test
    fun privacySwitchTurnsBackWhenTheServerCannotBeReached() {
        backend.call(token, "PUT", "/me", JSONObject().put("seeking", "m"))
        GlobalContext.get().get<MeApi>().getMe().blockingGet()
        startSettings()
        val showAge = activity.findViewById<CompoundButton>(R.id.swPrivacyShowAge)!!
        waitFor("the stored setting") { showAge.isChecked }
        backend.stop()
        tapOnScreen(showAge)
        assertFalse("the tap turns it off", showAge.isChecked)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.settings_update_notification_error) }
        shadowOf(getMainLooper()).idle()
        assertTrue("the switch shows the saved setting again", showAge.isChecked)
    }

    /** Job 49: the help center lists the top FAQs, finds one by a typed word and opens it. */
    @Test
    fun helpCenterFindsAndOpensAnFaq() {
        val help = open<HelpCenterFragment>(R.id.etHelp)
        waitFor("the top FAQs") { help.binding.rvFaqList.childCount > 0 && help.binding.llFaq.visibility == View.VISIBLE }
        help.binding.svInput.findViewById<View>(R.id.search_button)!!.performClick()
        help.binding.svInput.findViewById<EditText>(R.id.search_src_text)!!.setText("block")
        val found = help.binding.rvSearchList
        waitFor("the search result") { found.childCount > 0 && help.binding.llFaq.visibility == View.GONE }
        val row = found.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("What is the difference between remove and block?", row.findViewById<TextView>(R.id.tvQuestion)!!.text.toString())

        row.performClick()
        waitFor("the FAQ") { (activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as? HelpCenterFragment.FaqDetailFragment)?.view != null }
        val faq = (activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as HelpCenterFragment.FaqDetailFragment).faqFragmentBinding
        waitFor("its answer") { faq.tvContent.text.contains("unblock people in Settings") }

        // Turned, the screen comes back with the same FAQ.
        activity = screen.recreate().get()
        waitFor("the FAQ again") {
            (activity.supportFragmentManager.findFragmentById(R.id.layoutMain) as? HelpCenterFragment.FaqDetailFragment)
                ?.takeIf { it.view != null }?.faqFragmentBinding?.tvContent?.text?.contains("unblock people in Settings") == true
        }
    }

    /**
     * Job 52: Log out asks for a reason (tapping Delete without one only prompts for it); once the
     * reason and details are sent (POST /feedback) the account is deleted (DELETE /me) and the app
     * starts again at RegisterActivity. Drawn at a phone's size, the dialog leaves Delete and
     * Cancel room.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun accountIsDeletedWithAReasonAndTheAppStartsAgain() {
        startSettings()
        activity.findViewById<View>(R.id.etLogout)!!.performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag(DeleteAccountFragment::class.java.simpleName) as DeleteAccountFragment? }
        waitFor("the reasons") { dialog()?.view != null }
        val reasons = dialog()!!.requireView()
        assertTrue("Delete and Cancel have room", listOf(dialog()!!.btnDelete, reasons.findViewById<View>(R.id.btnCancel)!!).all { it.isShown && it.height > 0 })
        dialog()!!.btnDelete.performClick()
        assertEquals(activity.getString(R.string.setting_delete_account_select_reason_prompt), ShadowToast.getTextOfLatestToast())
        reasons.findViewById<View>(R.id.rbFoundHelium)!!.performClick()
        reasons.findViewById<EditText>(R.id.etDetails)!!.setText("Thanks")
        dialog()!!.btnDelete.performClick()

        waitFor("the start again") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("expired-access-token", backend.me(token).getString("message"))
        assertNull(preferences.token)
    }

    /** Job 53: the safe dating tips row opens its page in a browser tab. */
    @Test
    fun safeDatingTipsOpenInABrowserTab() {
        startSettings()
        activity.findViewById<View>(R.id.etTips)!!.performClick()
        waitFor("the page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(R.string.url_safe_dating_tips), page.dataString)
    }
}
