package app.billing

import android.app.Activity
import app.api.events.EventBus
import app.di.api.MeApi
import app.di.api.RemoteApi
import app.event.model.ProductInfoEvent
import app.event.model.PurchaseBillingEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradeType
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.BackendTest
import testsupport.waitFor

/**
 * The boost purchase as BoostFragment drives it: the boost product is asked for through
 * BillingManager, the buy button's flow runs on the Play Billing stand-in, and its outcome goes
 * to BillingViewModel. The stand-in sells nothing, so the flow ends canceled and the account gets
 * no boost.
 */
@RunWith(RobolectricTestRunner::class)
class BoostPurchaseTest : BackendTest() {

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun setUp() {
        BillingClient.resetForTest()
        get<RemoteApi>()
            .register(RegisterUser(name = "Ann", age = 30, gender = "f", seeking = "m", recaptchaResponse = "test"))
            .blockingGet()
    }

    @After
    fun tearDown() = BillingClient.resetForTest()

    @Test
    fun boostPurchaseFlowEndsUnpaid() {
        // The store lists the boost product, as Play would; it still sells nothing.
        BillingClient.setSkuDetailsForTest(listOf(SkuDetails(
            """{"productId":"com.tordatix.helium.boost","type":"inapp","price":"€1.99","price_currency_code":"EUR"}""")))
        val viewModel = get<BillingViewModel>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var product: SkuDetails? = null
        var billingEvent: PurchaseBillingEvent? = null
        var purchaseError: String? = null
        val subscriptions = listOf(
            EventBus.listen(ProductInfoEvent::class.java).subscribe { product = it.product },
            EventBus.listen(PurchaseBillingEvent::class.java).subscribe { billingEvent = it },
            viewModel.streams.purchaseProductErrorStream().subscribe { purchaseError = it }
        )

        BillingManager.querySingleSku("com.tordatix.helium.boost", BillingClient.SkuType.INAPP, activity)
        waitFor("boost product", 10) { product != null }
        assertEquals("€1.99", product!!.price)

        viewModel.inputs.onPurchaseStarted()
        BillingManager.launchBillingFlow(product!!, activity)
        waitFor("purchase outcome", 10) { billingEvent != null }
        assertEquals(BillingManager.PURCHASE_CANCELED, billingEvent!!.event)
        assertNull(billingEvent!!.purchases)

        // BoostFragment hands a canceled purchase on without a purchase to verify.
        viewModel.inputs.onPurchaseCompleted(null, "canceled")
        waitFor("purchase error", 10) { purchaseError != null }
        assertEquals("canceled", purchaseError)

        // Nothing was bought: no owned purchase, and the account has no boost.
        BillingManager.queryPurchases(BillingClient.SkuType.INAPP)
        waitFor("purchase query", 10) { billingEvent!!.event == BillingManager.PURCHASE_QUERY_FAILED }
        val me = get<MeApi>().getMe().blockingGet()
        assertTrue(me.upgrades.none { it.name == UpgradeType.BOOST.label })
        subscriptions.forEach { it.dispose() }
    }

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
        assertTrue(availability!!.ok)

        // BoostFragment's free boost button.
        viewModel.inputs.onUpgradeRequested(Upgrade(upgrade = UpgradeType.BOOST.label), false)
        waitFor("free boost claimed", 10) { claimed }

        val me = get<MeApi>().getMe().blockingGet()
        assertTrue(me.upgrades.any { it.name == UpgradeType.BOOST.label })
        subscriptions.forEach { it.dispose() }
    }
}
