/*
 * Reacts to any trigger value by reading the current Me from the fragment's repository. A locked
 * account gets a non-cancelable dialog with a no-op OK button, and anything else starts a billing
 * flow from the fragment's cached boost SKU details.
 */
package app.boost

import android.app.Activity
import app.billing.BillingManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Me
import io.reactivex.functions.Consumer

/**
 * Starts the boost purchase, or tells the user that purchases are unavailable while the account is locked
 */
internal class BoostPurchaseListener(private val fragment: BoostFragment) : Consumer<Any> {

    override fun accept(t: Any) {
        val me: Me? = fragment.meRepository.currentMe()
        // A null Me counts as unlocked, so it goes on to the purchase path.
        if (me?.locked == true) {
            MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(fragment.getString(R.string.boost_unavailable))
                .setMessage(fragment.getString(R.string.no_purchase_when_locked))
                .setPositiveButton(fragment.getString(R.string.ok_text)) { _, _ -> }
                .show()
        } else {
            val skuDetails = fragment.boostSkuDetails
            // If no SKU details are loaded yet, the trigger silently does nothing.
            if (skuDetails != null) {
                // The start event fires before launching, so it is already reported even if
                // launchPurchase then fails.
                fragment.viewModel.purchaseEvents.onPurchaseStarted()
                BillingManager.launchPurchase(skuDetails, fragment.activity as Activity)
            }
        }
    }

}
