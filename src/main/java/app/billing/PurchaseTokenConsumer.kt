/*
 * Acts as a billing-client connection listener that, once setup finishes, acknowledges one
 * purchase token through the shared BillingManager client and passes the outcome to a
 * BillingResultListener built with the subscription flag.
 */
package app.billing

import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import android.text.TextUtils
import com.android.billingclient.api.ConsumeParams

internal class PurchaseTokenConsumer(private val purchaseToken: String?, private val isSubscription: Boolean): BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        // Only logs, tagged with BillingManager's simple class name; nothing here reconnects or
        // retries.
        Log.w(BillingManager::class.java.simpleName, "service disconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val tokenCopy = purchaseToken
        val isSubscriptionCopy = isSubscription
        val billingClient = BillingManager.billingClient

        // A null token throws IllegalArgumentException from inside the setup callback, before any
        // acknowledgement is sent.
        if (tokenCopy == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(tokenCopy)
                .build()

        // The listener's method reference receives the acknowledgement's BillingResult.
        val listener = BillingResultListener(isSubscriptionCopy)
        // Acknowledges the token; the client reports a disconnected client or an empty token to
        // the listener as an error result.
        billingClient.acknowledgePurchase(acknowledgeParams, listener::onBillingResult)
    }
}
