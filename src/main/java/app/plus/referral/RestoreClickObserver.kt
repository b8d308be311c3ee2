/*
 * Handles a restore-subscription click: if the stored user is locked it shows a toast and stops,
 * otherwise it shows progress and starts an asynchronous subscription purchase query that this
 * class does not wait for.
 */
package app.plus.referral

import android.app.Activity
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.tordatix.helium.R
import io.reactivex.functions.Consumer

class RestoreClickObserver(private val fragment: PlusPopupDialog) :
  Consumer<Any?> {
  override fun accept(o: Any?) {
    val me = fragment.preferences.me
    // A null user counts as not locked and may restore.
    if (me?.locked == true) {
      fragment.showToast2(
          fragment
              .getString(R.string.no_restore_subscription_when_locked)
      )
      return
    }

    fragment.showProgress(true)
    val activity = fragment.activity as Activity
    BillingManager.queryPurchasesAsync(
        activity, BillingClient.SkuType.SUBS
    )
  }
}
