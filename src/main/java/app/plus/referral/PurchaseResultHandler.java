/*
 * Turns a purchase info event into the view model's onSubscriptionPurchased input, using the last
 * purchase in the event's list.
 */
package app.plus.referral;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.Purchase;
import com.tordatix.helium.R;
import app.event.model.PurchaseInfoEvent;
import io.reactivex.functions.Consumer;

public final class PurchaseResultHandler implements Consumer {
    public final PlusPopupDialog dialog;

    public PurchaseResultHandler(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseInfoEvent event = (PurchaseInfoEvent) obj;
        Purchase purchase = CollectionsKt.lastOrNull(event.getPurchasesResult());
        // An empty list gives null, and the input then gets the verification-failed text instead
        // of a purchase.
        if (purchase == null) {
            dialog.getViewModel().getInputs().onSubscriptionPurchased(null, dialog.getString(R.string.product_verification_failed));
        } else {
            dialog.getViewModel().getInputs().onSubscriptionPurchased(purchase, null);
            // Setting restoreSubs makes PurchaseVerifyConsumer watch the user for the PLUS upgrade
            // later, instead of consuming a token.
            dialog.restoreSubs = true;
        }
    }
}
