/*
 * Runs the boost purchase paths against a backend under Robolectric, with services resolved from
 * Koin's global container. setUp resets the billing client's test state and registers a fresh
 * account; tearDown resets that state again. One test drives BillingManager and BillingViewModel
 * by hand through a purchase that ends canceled. Another taps through the Nearby screen to claim a
 * free boost once Plus is granted, and the third claims the free boost through the view model
 * alone. Asynchronous results are collected by subscriptions and polled with waitFor.
 */
package app.billing

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.api.events.EventBus
import app.boost.BoostFragment
import app.di.api.MeApi
import app.di.api.RemoteApi
import app.event.model.ProductInfoEvent
import app.event.model.PurchaseBillingEvent
import app.home.nearby.NearbyPeopleFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradeType
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.splitpeople.SPMainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.BackendTest
import testsupport.assertShown
import testsupport.call
import testsupport.me
import testsupport.referFriend
import testsupport.signIn
import testsupport.tapOnScreen
import testsupport.waitFor

/**
 * The boost purchase as BoostFragment drives it: the boost product is asked for through
 * BillingManager, the buy button's flow runs on the Play Billing stand-in, and its outcome goes
 * to BillingViewModel. The stand-in sells nothing, so the flow ends canceled and the account gets
 * no boost.
 */
@RunWith(RobolectricTestRunner::class)
class BoostPurchaseTest : BackendTest() {

    /**
     * Resolves any dependency from Koin's global container; the reified type picks the binding.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun setUp() {
        BillingClient.resetForTest()
        // Gives each test a registered account; the getMe and boost calls below depend on it.
        get<RemoteApi>()
            .register(RegisterUser(name = "Ann", age = 30, gender = "f", seeking = "m", recaptchaResponse = "test"))
            .blockingGet()
    }

    /**
     * Resets again after each test, so the SKU list set in one test does not carry into the next.
     */
    @After
    fun tearDown() = BillingClient.resetForTest()

    @Test
    fun boostPurchaseFlowEndsUnpaid() {
        // The store lists the boost product, as Play would; it still sells nothing.
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails(
            """{"productId":"com.tordatix.helium.boost","type":"inapp","price":"€1.99","price_currency_code":"EUR"}""")))
        val viewModel = get<BillingViewModel>()
        // A bare Activity is enough, since BillingManager is only handed one to query and to
        // launch the flow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Written from subscriber callbacks and polled by waitFor; each starts null so waitFor can
        // tell when its event has arrived.
        var product: SkuDetails? = null
        var billingEvent: PurchaseBillingEvent? = null
        var purchaseError: String? = null
        // Subscribed before any call so that no event is missed.
        val subscriptions = listOf(
            EventBus.listen(ProductInfoEvent::class.java).subscribe { product = it.product },
            EventBus.listen(PurchaseBillingEvent::class.java).subscribe { billingEvent = it },
            viewModel.streams.purchaseProductErrorStream().subscribe { purchaseError = it }
        )

        // The answer arrives as a ProductInfoEvent on EventBus rather than as a return value,
        // hence the wait.
        BillingManager.querySingleSku("com.tordatix.helium.boost", BillingClient.SkuType.INAPP, activity)
        waitFor("boost product", 10) { product != null }
        // The price string comes straight from the SKU JSON given above.
        assertEquals("€1.99", product!!.price)

        // Marks the purchase as started in the view model before the flow is launched.
        viewModel.inputs.onPurchaseStarted()
        BillingManager.launchBillingFlow(product!!, activity)
        waitFor("purchase outcome", 10) { billingEvent != null }
        // The flow ends canceled with no purchases list, the same null the next step feeds to the
        // view model.
        assertEquals(BillingManager.PURCHASE_CANCELED, billingEvent!!.event)
        assertNull(billingEvent!!.purchases)

        // BoostFragment hands a canceled purchase on without a purchase to verify.
        viewModel.inputs.onPurchaseCompleted(null, "canceled")
        // The canceled outcome surfaces on the error stream carrying the reason that was passed
        // in.
        waitFor("purchase error", 10) { purchaseError != null }
        assertEquals("canceled", purchaseError)

        // Nothing was bought: no owned purchase, and the account has no boost.
        BillingManager.queryPurchases(BillingClient.SkuType.INAPP)
        // The query reuses PurchaseBillingEvent, and billingEvent still holds the canceled event,
        // so the wait keys on the event value rather than on any arrival.
        waitFor("purchase query", 10) { billingEvent!!.event == BillingManager.PURCHASE_QUERY_FAILED }
        val me = get<MeApi>().getMe().blockingGet()
        // Checks the account as the server returns it: no upgrade carries the boost label.
        assertTrue(me.upgrades.none { it.name == UpgradeType.BOOST.label })
        subscriptions.forEach { it.dispose() }
    }

    /**
     * Job 40 from Nearby's boost button: without Plus the boost is only sold; with Plus (here a
     * referral's reward) the free boost is used, and the dialog shows the time left, again when
     * reopened.
     */
    @Test
    fun freeBoostFromNearby() {
        // Signed in with her keys, so that the start has no key of hers to replace meanwhile.
        val token = backend.signIn("Ann", "f").first
        get<MeApi>().getMe().blockingGet()
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        // Home is the NavHostFragment's first child and Nearby is home's first child; the lookup
        // breaks if either order changes.
        val home = activity.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.fragments.first()
        val nearby = home.childFragmentManager.fragments.first() as NearbyPeopleFragment

        // Without Plus, only the paid path is offered: buy is visible and free is gone.
        val offer = openBoost(nearby)
        waitFor("the boost offer") { offer.binding.btnBuy.visibility == View.VISIBLE }
        assertEquals(View.GONE, offer.binding.btnFree.visibility)
        // Dismissed so openBoost can wait for it to disappear before the next tap.
        offer.dismiss()

        // The referral earns the reward that pays for the free Plus upgrade; getMe then refreshes
        // the client's copy so the dialog sees Plus.
        backend.referFriend(backend.me(token).getString("support_code"))
        backend.call(token, "POST", "/me/free-upgrade", JSONObject().put("upgrade", "plus"))
        get<MeApi>().getMe().blockingGet()
        val dialog = openBoost(nearby)
        waitFor("the free boost") { dialog.binding.btnFree.visibility == View.VISIBLE }
        dialog.binding.btnFree.performClick()
        // The tick appears once the free boost is applied.
        waitFor("the boost") { dialog.binding.imgCheck.visibility == View.VISIBLE }
        assertNotNull("the success tick shows", dialog.binding.imgCheck.drawable)
        // The description must end with the time left in minutes; on failure, the assertion
        // message is the actual text.
        assertTrue(dialog.binding.description.text.toString(), dialog.binding.description.text.endsWith(" minutes"))
        val upgrades = backend.me(token).getJSONArray("upgrades")
        // Checked against the backend's own record of the account, not just the UI.
        assertTrue((0 until upgrades.length()).any { upgrades.getJSONObject(it).getString("upgrade") == UpgradeType.BOOST.label })
        dialog.dismiss()
        waitFor("the boost on Nearby") { nearby.binding.boostUpgrade.isShown }
        assertShown("the boost on Nearby", nearby.binding.boostUpgrade)

        // Reopening shows the boost as still running, and the buy button stays hidden.
        val again = openBoost(nearby)
        waitFor("the boost still on") { again.binding.imgCheck.visibility == View.VISIBLE }
        assertEquals(View.GONE, again.binding.btnBuy.visibility)
    }

    /** Taps Nearby's boost button (it takes one tap a second) and returns the dialog it opens. */
    private fun openBoost(nearby: NearbyPeopleFragment): BoostFragment {
        // The dialog is looked up by its class's simple name as tag on every call, since each open
        // creates a new instance.
        val dialog = { nearby.childFragmentManager.findFragmentByTag(BoostFragment::class.java.simpleName) as BoostFragment? }
        // Nearby takes one tap per second, so the tap waits at least a second and until any
        // earlier dialog is gone.
        val ready = System.currentTimeMillis() + 1000
        waitFor("the last dialog gone") { dialog() == null && System.currentTimeMillis() > ready }
        tapOnScreen(nearby.binding.btnBoost)
        // Waits for the view to exist so callers can read its binding at once.
        waitFor("the boost dialog") { dialog()?.view != null }
        return dialog()!!
    }

    /**
     * Claims the free boost straight through BillingViewModel, without any screen.
     */
    @Test
    fun freeBoostIsClaimed() {
        val viewModel = get<BillingViewModel>()
        var availability: FreeBoostAvailabilityResponse? = null
        var claimed = false
        val subscriptions = listOf(
            viewModel.streams.fetchFreeBoostSuccessStream().subscribe { availability = it },
            viewModel.streams.upgradeSuccessStream().subscribe { claimed = true }
        )

        viewModel.inputs.fetchFreeBoostAvailability()
        waitFor("free boost availability", 10) { availability != null }
        // The fresh account from setUp reports a free boost as available.
        assertTrue(availability!!.ok)

        // BoostFragment's free boost button.
        viewModel.inputs.onUpgradeRequested(Upgrade(upgrade = UpgradeType.BOOST.label), false)
        // Success is seen only through upgradeSuccessStream; the value it emits is ignored.
        waitFor("free boost claimed", 10) { claimed }

        val me = get<MeApi>().getMe().blockingGet()
        // The account as the server returns it now lists an upgrade with the boost label.
        assertTrue(me.upgrades.any { it.name == UpgradeType.BOOST.label })
        subscriptions.forEach { it.dispose() }
    }
}
