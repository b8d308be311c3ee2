package app.billing

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import app.api.events.EventBus
import app.event.model.PurchaseBillingEvent
import app.event.model.PurchaseInfoEvent
import b.b.a.a.a0
import b.b.a.a.b_2
import b.b.a.a.c
import b.b.a.a.c0
import b.b.a.a.d_2
import b.b.a.a.e0
import b.b.a.a.e_2
import b.b.a.a.f0
import b.b.a.a.f_2
import b.b.a.a.g0
import b.b.a.a.g_2
import b.b.a.a.h_2
import b.b.a.a.i_2
import b.b.a.a.k0
import b.b.a.a.n_2
import b.b.a.a.u
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Singleton that owns one shared client; it is passed as `this` when the client is built, so
 * purchase results arrive in a(...) and are turned into EventBus events.
 */
object BillingManager : h_2 {

    /**
     * Created only by startConnection. consumePurchase, consumeAsync, querySkuDetails and
     * queryPurchases read it unchecked, so one of them before startConnection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: b_2

    override fun a(
            billingResult: f_2,
            purchases: MutableList<Purchase>?
    ) {

        val responseCode = billingResult.a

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

    @Suppress("UNUSED")
    fun consumePurchase(token: String?, allowRetry: Boolean) {
        val billingClient = billingClient
        // Only null throws; an empty token is reported through the listener below.
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgeParams = b.b.a.a.a(null)
        acknowledgeParams.a = token
        val listener = BillingResultListener(allowRetry)
        val client = billingClient as c
        // Checks run in order, readiness first, so a disconnected client reports u.l even for an
        // empty token.
        if (!client.a()) {
            listener.a(u.l)
        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
            b.k.a.e.g.k.b_2.f("BillingClient", "Please provide a valid purchase token.")
            listener.a(u.i)
        } else if (!client.k) {
            listener.a(u.b_4)
        } else if (client.d(g0(client, acknowledgeParams, listener), 30000L, k0(listener)) == null) {
            listener.a(client.f())
        }
    }

    @Suppress("UNUSED")
    fun launchBillingFlow(skuDetails: SkuDetails, activity: Activity) {
        val mSkuDetailsList = ArrayList<SkuDetails>()
        mSkuDetailsList.add(skuDetails)

        if (mSkuDetailsList.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (details in mSkuDetailsList) {
            if (details == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }
        if (mSkuDetailsList.size > 1) {
            val first = mSkuDetailsList[0]
            val oldType = first.c()
            for (details in mSkuDetailsList) {
                // All SKUs must share the same type.
                if (!oldType.equals(details.c())) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }

            // All SKUs must belong to the same package.
            val packageName = first.d()
            // An empty package name on the first SKU requires every SKU's to be empty; otherwise
            // each must match it exactly.
            if (TextUtils.isEmpty(packageName)) {
                for (details in mSkuDetailsList) {
                    if (!TextUtils.isEmpty(details.d())) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            } else {
                for (details in mSkuDetailsList) {
                    if (!packageName.equals(details.d())) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
        }

        // Only the SKU list (f) is set; every other field is left null, 0 or false.
        val billingFlowParams = e_2(null)
        billingFlowParams.a = null
        billingFlowParams.d = null
        billingFlowParams.b = null
        billingFlowParams.c = null
        billingFlowParams.e = 0
        billingFlowParams.f = mSkuDetailsList
        billingFlowParams.g = false

        //launch the billing library
        if (!isReady()) {
            // The flow is launched from PurchaseFlowListener's callback once connection setup
            // reports back.
            startConnection(activity, PurchaseFlowListener(activity, billingFlowParams))
        } else {
            billingClient.b(activity, billingFlowParams)
        }
    }

    @Suppress("UNUSED")
    fun consumeAsync(token: String?, allowRetry: Boolean) {
        val billingClient = billingClient
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        // Unlike consumePurchase, the listener here also receives the token.
        val consumeParams = g_2(null)
        consumeParams.a = token
        val listener = AcknowledgeListener(allowRetry)
        val client = billingClient as c
        if (!client.a()) {
            listener.a(u.l, consumeParams.a)
        } else if (client.d(f0(client, consumeParams, listener), 30000L, e0(listener, consumeParams)) == null) {
            listener.a(client.f(), consumeParams.a)
        }
    }

    @Suppress("UNUSED")
    fun isReady(): Boolean {
        // Does not throw before the client exists; it returns false, which routes callers to
        // startConnection.
        return ::billingClient.isInitialized && billingClient.a()
    }

    @Suppress("UNUSED")
    fun querySkuDetails(params: i_2) {
        val billingClient = billingClient
        val listener = SkuDetailsListener
        val client = billingClient as c
        if (!client.a()) {
            listener.a(u.l, null)
        } else {
            val skuType = params.a
            val skusList = params.b
            if (TextUtils.isEmpty(skuType)) {
                b.k.a.e.g.k.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                listener.a(u.g, null)
            } else if (skusList == null) {
                b.k.a.e.g.k.b_2.f("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                listener.a(u.f, null)
            } else if (client.d(a0(client, skuType, skusList, null, listener), 30000L, c0(listener)) == null) {
                listener.a(client.f(), null)
            }
        }
    }

    fun querySingleSku(product: String, skuType: String, context: Context) {
        val skuList = ArrayList<String>()
        skuList.add(product)
        val newBuilder = i_2.a(null)
        // The builder keeps its own copy of the one-element list.
        newBuilder.b = ArrayList(skuList)
        newBuilder.a = skuType

        //Check if the billing client is ready and able to get subscription details
        if (!isReady()) {
            // Params are built in the listener's callback, after connection setup reports.
            startConnection(context, SkuDetailsQueryListener(newBuilder))
        } else {
            val params = newBuilder.a()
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

    /**
     * Blocks the calling thread for up to 5000 ms while waiting on the future.
     */
    fun queryPurchases(skuType: String?) {
        val client = billingClient as c
        val result: Purchase.a
        if (!client.a()) {
            result = Purchase.a(u.l, null)
        } else if (TextUtils.isEmpty(skuType)) {
            b.k.a.e.g.k.b_2.f("BillingClient", "Please provide a valid SKU type.")
            result = Purchase.a(u.g, null)
        } else {
            val future = client.d(n_2(client, skuType), 5000L, null)
            result = try {
                // Timeout and cancellation both map to u.m; any other failure maps to u.j.
                future.get(5000L, TimeUnit.MILLISECONDS) as Purchase.a
            } catch (e: TimeoutException) {
                Purchase.a(u.m, null)
            } catch (e: CancellationException) {
                Purchase.a(u.m, null)
            } catch (e: Exception) {
                Purchase.a(u.j, null)
            }
        }
        val responseCode = result.b.a
        val purchases = result.a
        // An OK code with an empty purchase list is still posted as purchase_query_failed.
        if (responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            EventBus.instance.post(PurchaseInfoEvent (result.a ?: emptyList()))
        } else {
            EventBus.instance.post(PurchaseBillingEvent("purchase_query_failed", result.b))
        }
    }

    @Suppress("UNUSED")
    fun startConnection(context: Context, listener: d_2) {
        // Built once; the context of the first call is used, and later calls reuse that client.
        if (!::billingClient.isInitialized) {
            billingClient = c(true, context, this)
        }

        val client = BillingManager.billingClient as c

        if (client.a()) {
            b.k.a.e.g.k.b_2.c("BillingClient", "Service connection is valid. No need to re-initialize.")
            // When already connected the listener is called immediately, on the caller's thread.
            listener.a(u.k)
        } else {
            // connection state: 1 = connecting, 3 = closed
            val state = client.a_4
            if (state == 1) {
                b.k.a.e.g.k.b_2.f("BillingClient",
                        "Client is already in the process of connecting to billing service.")
                listener.a(u.d)
            } else if (state == 3) {
                b.k.a.e.g.k.b_2.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.")
                listener.a(u.l)
            } else {
                // Marked connecting before binding so a second call meanwhile gets u.d instead of
                // starting another bind.
                client.a_4 = 1
                val broadcastManager = client.d
                val broadcastReceiver = broadcastManager.b
                val receiverContext = broadcastManager.a
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The flag keeps the receiver from being registered twice across reconnects.
                if (!broadcastReceiver.b_4) {
                    receiverContext.registerReceiver(broadcastReceiver.c.b, filter)
                    broadcastReceiver.b_4 = true
                }
                b.k.a.e.g.k.b_2.c("BillingClient", "Starting in-app billing setup.")
                // The connection object must be stored before bindService, which receives it.
                client.g = client.a(listener, null)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    // Only the first matching service is examined.
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // The resolved service must belong to the same package the intent
                        // targeted.
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.b_4)
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                b.k.a.e.g.k.b_2.c("BillingClient", "Service was bonded successfully.")
                                // On a successful bind the listener is not called here.
                                return
                            }
                            b.k.a.e.g.k.b_2.f("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            b.k.a.e.g.k.b_2.f("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Every failure path ends here; resetting the state lets a later call try again,
                // since only states 1 and 3 block it.
                client.a_4 = 0
                b.k.a.e.g.k.b_2.c("BillingClient", "Billing service unavailable on device.")
                listener.a(u.c)
            }
        }
    }

    /**
     * Launches the stored flow from its setup callback; a disconnect is only logged.
     */
    private class PurchaseFlowListener(
        val activity: Activity,
        val params: e_2
    ) : d_2 {
        override fun b() {
            Log.w(BillingManager::class.java.simpleName, "service disconnected")
        }

        override fun a(billingResult: f_2) {
            BillingManager.billingClient.b(activity, params)
        }
    }

    /**
     * Runs the same checks as querySkuDetails once connection setup reports.
     */
    private class SkuDetailsQueryListener(
        val builder: i_2.a
    ) : d_2 {

        override fun a(billingResult: f_2) {

            val params = builder.a()
            val billingClient = BillingManager.billingClient
            val listener = SkuDetailsListener

            val client = billingClient as c
            if (!client.a()) {
                listener.a(u.l, null)
            } else {
                val skuType = params.a
                val skusList = params.b
                if (TextUtils.isEmpty(skuType)) {
                    b.k.a.e.g.k.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    listener.a(u.g, null)
                } else if (skusList == null) {
                    b.k.a.e.g.k.b_2.f("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                    listener.a(u.f, null)
                } else if (client.d(a0(client, skuType, skusList, null, listener), 30000L, c0(listener)) == null) {
                    listener.a(client.f(), null)
                }
            }
        }

        override fun b() {
            Log.w(BillingManager::class.java.simpleName, "service disconnected")
        }
    }

    private class PurchaseQueryListener(
        val skuType: String?
    ) : d_2 {
        override fun b() {
            Log.w(BillingManager::class.java.simpleName, "service disconnected")
        }

        override fun a(billingResult: f_2) {
            // Runs on the callback's thread and blocks it for up to 5000 ms.
            queryPurchases(skuType)
        }
    }
}
