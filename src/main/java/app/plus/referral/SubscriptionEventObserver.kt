/*
 * Reacts to billing events for the subscription popup by switching on the event's string code, and
 * ignores any unknown code. Failures and cancellations reach the view model as a null purchase
 * with a localized message. An already-owned item starts a new subscription query. A success
 * stores the first purchase on the fragment, forwards it and logs an AppsFlyer subscribe event. A
 * failed purchase query hides progress and shows a dialog. The event must be a
 * PurchaseBillingEvent, since the cast at the top throws otherwise.
 */
package app.plus.referral

import android.app.Activity
import app.analytics.EventTracker
import app.billing.BillingManager
import app.event.model.PurchaseBillingEvent
import com.android.billingclient.api.BillingClient
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import io.reactivex.functions.Consumer
import java.util.HashMap

class SubscriptionEventObserver(private val fragment: PlusPopupDialog) :
  Consumer<Any> {
  override fun accept(event: Any) {
    event as PurchaseBillingEvent
    when (event.event) {
      "product_query_failed" -> {
        fragment.viewModel.inputs.onProductQueried(
            null,
            fragment.getString(R.string.product_query_failed)
        )
      }
      "purchase_canceled" -> {
        fragment.viewModel.inputs.onSubscriptionPurchased(
            null,
            fragment.getString(R.string.product_purchase_canceled)
        )
      }
      "item_already_owned" -> {
        val activity = fragment.activity as Activity
        // The item is already owned, so subscriptions are queried again instead of reporting an
        // error.
        BillingManager.queryPurchasesAsync(
            activity, BillingClient.SkuType.SUBS
        )
      }
      "purchase_error" -> {
        fragment.viewModel.inputs.onSubscriptionPurchased(
            null,
            fragment.getString(R.string.product_purchase_failed)
        )
      }
      "purchase_success" -> {
        val purchases = event.purchases
        // Only the first purchase is kept; a null or empty list leaves purchaseUnverified null,
        // which is reported as a verification failure below.
        fragment.purchaseUnverified = purchases?.firstOrNull()

        if (fragment.purchaseUnverified == null) {
          fragment.viewModel.inputs.onSubscriptionPurchased(
              null,
              fragment.getString(R.string.product_verification_failed)
          )
          return
        }

        fragment.viewModel.inputs.onSubscriptionPurchased(fragment.purchaseUnverified, null)

        // Without loaded SKU details no analytics event is logged, but the view model has already
        // been told of the purchase.
        val skuDetails = fragment.skuDetails ?: return
        if (EventTracker.instance == null) {
          EventTracker.instance = EventTracker()
        }
        val context = fragment.requireContext()
        val price = skuDetails.price
        // Calling toString on a null orderId gives the text "null" rather than throwing.
        val orderId = fragment.purchaseUnverified?.orderId
            .toString()
        val productId = skuDetails.sku
        val currency = skuDetails.priceCurrencyCode ?: ""
        // A missing price becomes 0 and a missing product id becomes an empty string, so no map
        // value is null.
        val eventValues = HashMap<String, Any>().apply {
          set(AFInAppEventParameterName.REVENUE, price ?: 0)
          set(AFInAppEventParameterName.ORDER_ID, orderId)
          set(AFInAppEventParameterName.CONTENT_ID, productId ?: "")
          set(AFInAppEventParameterName.CURRENCY, currency)
        }
        AppsFlyerLib.getInstance()
            .logEvent(
                context.applicationContext,
                AFInAppEventType.SUBSCRIBE,
                eventValues
            )
      }
      "purchase_query_failed" -> {
        fragment.showProgress(false)
        val builder = MaterialAlertDialogBuilder(
            fragment.requireContext(),
            R.style.AlertDialogTheme
        )
        builder.apply {
          // Back and outside taps do not close the dialog; only the OK button does.
          setCancelable(false)
          setTitle(fragment.getString(R.string.restore_subscription))
          setMessage(fragment.getString(R.string.no_subscription_restore))
          setPositiveButton(
              fragment.getString(R.string.ok_text),
              DismissAlertListener.INSTANCE
          )
        }
        builder.show()
      }
    }
  }
}
