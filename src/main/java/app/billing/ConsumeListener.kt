/*
 * Consumes a purchase token once the shared BillingManager client reports that setup has finished,
 * acting as its connection listener; the consume result goes to an AcknowledgeListener built with
 * allowRetry.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams

class ConsumeListener(
        val token: String?,
        val allowRetry: Boolean
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val billingClient = BillingManager.billingClient
        // A null token throws here, inside the setup callback, rather than when the listener is
        // built.
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build()
        val listener = AcknowledgeListener(allowRetry)
        billingClient.consumeAsync(consumeParams, listener::onBillingResult)
    }

    override fun onBillingServiceDisconnected() {
        Log.w(BillingManager::class.java.simpleName, "service disconnected")
    }
}
