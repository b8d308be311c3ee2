package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.api.events.EventBus
import app.event.model.PurchaseBillingEvent
import app.event.model.PurchaseInfoEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Singleton that owns one shared client; it is passed as `this` when the client is built, so
 * purchase results arrive in onPurchasesUpdated(...) and are turned into EventBus events.
 */
object BillingManager : PurchasesUpdatedListener {

    // The event names posted in PurchaseBillingEvent.event.
    const val PURCHASE_SUCCESS = "purchase_success"
    const val PURCHASE_CANCELED = "purchase_canceled"
    const val ITEM_ALREADY_OWNED = "item_already_owned"
    const val PURCHASE_ERROR = "purchase_error"
    const val PRODUCT_QUERY_FAILED = "product_query_failed"
    const val PURCHASE_QUERY_FAILED = "purchase_query_failed"

    /**
     * Created only by startConnection. consumePurchase, consumeAsync, querySkuDetails and
     * queryPurchases read it unchecked, so one of them before startConnection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
    ) {

        val responseCode = billingResult.responseCode

        // 0 = OK, 1 = user canceled, 7 = item already owned
        when {
            // A code of 0 with a null list falls through to purchase_error.
            responseCode == 0 && purchases != null -> {
                EventBus.instance.post(PurchaseBillingEvent("purchase_success", billingResult, purchases))
            } responseCode == 1 -> {
                EventBus.instance.post(PurchaseBillingEvent("purchase_canceled", billingResult))
            } responseCode == 7 -> {
                EventBus.instance.post(PurchaseBillingEvent("item_already_owned", billingResult))
            } else -> {
                EventBus.instance.post(PurchaseBillingEvent("purchase_error", billingResult))
            }
        }
    }

    /**
     * Acknowledges the purchase (the token's owner keeps it); the result is posted as a
     * PurchaseAcknowledgeEvent.
     */
    @Suppress("UNUSED")
    fun consumePurchase(token: String?, allowRetry: Boolean) {
        val billingClient = billingClient
        // Only null throws; an empty token is reported through the listener below.
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build()
        val listener = BillingResultListener(allowRetry)
        // A disconnected client or an empty token is reported to the listener by the client.
        billingClient.acknowledgePurchase(acknowledgeParams, listener::onBillingResult)
    }

    @Suppress("UNUSED")
    fun launchBillingFlow(skuDetails: SkuDetails, activity: Activity) {
        // Only the SKU details are set; the builder checks that they are there.
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

        //launch the billing library
        if (!isReady()) {
            // The flow is launched from PurchaseFlowListener's callback once connection setup
            // reports back.
            startConnection(activity, PurchaseFlowListener(activity, billingFlowParams))
        } else {
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Consumes the purchase; the result is posted as a PurchaseConsumptionEvent.
     */
    @Suppress("UNUSED")
    fun consumeAsync(token: String?, allowRetry: Boolean) {
        val billingClient = billingClient
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        // Unlike consumePurchase, the listener here also receives the token.
        val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build()
        val listener = AcknowledgeListener(allowRetry)
        billingClient.consumeAsync(consumeParams, listener::onBillingResult)
    }

    @Suppress("UNUSED")
    fun isReady(): Boolean {
        // Does not throw before the client exists; it returns false, which routes callers to
        // startConnection.
        return ::billingClient.isInitialized && billingClient.isReady
    }

    /**
     * A disconnected client and an empty SKU type are answered by the client as failed queries.
     */
    @Suppress("UNUSED")
    fun querySkuDetails(params: SkuDetailsParams) {
        val billingClient = billingClient
        billingClient.querySkuDetailsAsync(params, SkuDetailsListener.INSTANCE)
    }

    fun querySingleSku(product: String, skuType: String, context: Context) {
        val skuList = ArrayList<String>()
        skuList.add(product)
        val newBuilder = SkuDetailsParams.newBuilder()
        // The builder keeps its own copy of the one-element list.
        newBuilder.setSkusList(skuList)
        newBuilder.setType(skuType)

        //Check if the billing client is ready and able to get subscription details
        if (!isReady()) {
            // Params are built in the listener's callback, after connection setup reports.
            startConnection(context, SkuDetailsQueryListener(newBuilder))
        } else {
            val params = newBuilder.build()
            querySkuDetails(params)
        }
    }

    @Suppress("UNUSED")
    fun queryPurchasesAsync(activity: Activity, skuType: String) {
        if (!isReady()) {
            BillingManager.startConnection(activity, PurchaseQueryListener(skuType))
        } else {
            queryPurchases(skuType)
        }
    }

    // The purchase calls under the names the boost and Plus screens call.
    fun buy(skuDetails: SkuDetails, activity: Activity) = launchBillingFlow(skuDetails, activity)

    fun queryPurchase(activity: Activity, skuType: String) = queryPurchasesAsync(activity, skuType)

    /**
     * Blocks the calling thread for up to 5000 ms while waiting on the future.
     */
    fun queryPurchases(skuType: String?) {
        val result: Purchase.PurchasesResult = billingClient.queryPurchases(skuType)
        val responseCode = result.billingResult.responseCode
        val purchases = result.purchasesList
        // An OK code with an empty purchase list is still posted as purchase_query_failed.
        if (responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            EventBus.instance.post(PurchaseInfoEvent (result.purchasesList ?: emptyList()))
        } else {
            EventBus.instance.post(PurchaseBillingEvent("purchase_query_failed", result.billingResult))
        }
    }

    @Suppress("UNUSED")
    fun startConnection(context: Context, listener: BillingClientStateListener) {
        // Built once; the context of the first call is used, and later calls reuse that client.
        if (!::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build()
        }

        // When already connected the listener is called immediately, on the caller's thread.
        // A client still connecting answers DEVELOPER_ERROR, and a failed setup lets a later call
        // try again.
        billingClient.startConnection(listener)
    }

    /**
     * Launches the stored flow from its setup callback; a disconnect is only logged.
     */
    private class PurchaseFlowListener(
        val activity: Activity,
        val params: BillingFlowParams
    ) : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            Log.w(BillingManager::class.java.simpleName, "service disconnected")
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            BillingManager.billingClient.launchBillingFlow(activity, params)
        }
    }

    /**
     * Runs the same checks as querySkuDetails once connection setup reports.
     */
    private class SkuDetailsQueryListener(
        val builder: SkuDetailsParams.Builder
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {

            val params = builder.build()
            val billingClient = BillingManager.billingClient
            val listener = SkuDetailsListener.INSTANCE

            billingClient.querySkuDetailsAsync(params, listener)
        }

        override fun onBillingServiceDisconnected() {
            Log.w(BillingManager::class.java.simpleName, "service disconnected")
        }
    }

    private class PurchaseQueryListener(
        val skuType: String?
    ) : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            Log.w(BillingManager::class.java.simpleName, "service disconnected")
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Runs on the callback's thread and blocks it for up to 5000 ms.
            queryPurchases(skuType)
        }
    }
}
