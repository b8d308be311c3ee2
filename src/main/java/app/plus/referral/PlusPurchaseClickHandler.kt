/*
 * Click consumer for the purchase button of a PlusPopupDialog. If the stored user is locked, it
 * shows a non-cancelable alert and starts no billing. Otherwise, when the dialog holds skuDetails,
 * it tells the view model that a subscription has started and then launches the billing flow on
 * the host activity. With no user, locked is null and the billing branch applies; with no
 * skuDetails, the tap does nothing.
 */
package app.plus.referral

import android.app.Activity
import app.billing.BillingManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import io.reactivex.functions.Consumer

class PlusPurchaseClickHandler(private val fragment: PlusPopupDialog) :
    Consumer<Any> {

    override fun accept(t: Any) {

        val locked = fragment.preferences.me?.locked
        if (locked == true) {
            val builder = MaterialAlertDialogBuilder(
                fragment.requireContext(),
                R.style.AlertDialogTheme
            )
            // Back presses and outside taps are disabled, so only OK closes the alert.
            builder.setCancelable(false)
            builder.setTitle(fragment.getString(R.string.helium_plus))
            builder.setMessage(fragment.getString(R.string.no_purchase_when_locked))
            builder.setPositiveButton(
                fragment.getString(R.string.ok_text),
                ConfirmDismissListener.INSTANCE
            )
            builder.show()

        } else if (fragment.skuDetails != null) {
            fragment.viewModel.inputs.onSubscriptionStarted()
            BillingManager.launchBillingFlow(
                fragment.skuDetails!!,
                fragment.activity as Activity
            )
        }
    }
}
