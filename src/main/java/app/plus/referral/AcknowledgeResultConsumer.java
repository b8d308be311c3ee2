/*
 * Handles the billing result of acknowledging a Plus purchase. On success it swaps the Plus panel
 * for the upgraded panel and asks the view model to reload the user; otherwise it shows a toast.
 */
package app.plus.referral;

import com.android.billingclient.api.BillingResult;

import android.view.View;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class AcknowledgeResultConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public AcknowledgeResultConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        BillingResult result = (BillingResult) obj;
        // Response code 0 means success
        if (result.getResponseCode() == 0) {
            dialog.getBinding().clHeliumPlus.setVisibility(View.GONE);
            dialog.getBinding().clHeliumPlusUpgrade.setVisibility(View.VISIBLE);
            dialog.getViewModel().getInputs().refreshMe();
        } else {
            // The failure toast puts the billing library's debug message after a line break, so
            // the user sees the library's own reason.
            dialog.showToast2(dialog.getString(R.string.product_acknowledgement_failed) + ":\n" + result.getDebugMessage());
        }
    }
}
