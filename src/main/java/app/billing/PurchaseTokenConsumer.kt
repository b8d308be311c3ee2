package app.billing

import android.text.TextUtils
import android.util.Log

import b.b.a.a.g0
import b.b.a.a.k0
import b.b.a.a.u
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams

internal class PurchaseTokenConsumer(private val purchaseToken: String?, private val isSubscription: Boolean): BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.w(BillingManager::class.java.simpleName, "service disconnected")
    }

    override fun onBillingServiceDisconnected() {
        // The local token copy is what gets null-checked and smart-cast for the assignment below.
        val tokenCopy = purchaseToken
        val isSubscriptionCopy = isSubscription
        val billingClient = BillingManager.billingClient

        // A null token fails fast, before any request is sent or the listener is told.
        if (tokenCopy == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val consumeParams = ConsumeParams(null)
        consumeParams.a = tokenCopy

        val listener = BillingResultListener(isSubscriptionCopy)
        // Consumes the token, reporting an error result when the client cannot run the request.
        val clientImpl = billingClient as BillingClientImpl
        // Each branch reports exactly one result here. When d returns non-null, nothing is
        // reported here and the listener travels with g0 and k0.
        if (!clientImpl.isReady) {
            listener.onResult(u.l)
        } else if (TextUtils.isEmpty(consumeParams.a)) {
            b.k.a.e.g.k.b_2.f("BillingClient", "Please provide a valid purchase token.")
            listener.onResult(u.i)
        } else if (!clientImpl.k) {
            listener.onResult(u.b_4)
        } else if (clientImpl.d(g0(clientImpl, consumeParams, listener), 30000L, k0(listener)) == null) {
            listener.onResult(clientImpl.f())
        }
    }
}
