package app.billing

import android.util.Log
import b.b.a.a.c
import b.b.a.a.d_2
import b.b.a.a.e0
import b.b.a.a.f0
import b.b.a.a.f_2
import b.b.a.a.g_2
import b.b.a.a.u

/**
 * Setup listener that consumes the token once startConnection reports, with the same steps as
 * consumeAsync.
 */
class ConsumeListener(
        val token: String?,
        val allowRetry: Boolean
) : d_2 {
    override fun a(billingResult: f_2) {
        val billingClient = BillingManager.billingClient
        if (token == null) {
            // Checked at callback time, so a null token throws inside the callback, not when
            // constructed.
            throw IllegalArgumentException("Purchase token must be set")
        }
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

    override fun b() {
        Log.w(BillingManager::class.java.simpleName, "service disconnected")
    }
}
