/*
 * Forwards the billing result in each purchase acknowledgement event to the popup view model's
 * onPurchaseResult input; the dialog itself is not changed here.
 */
package app.plus.referral;

import app.event.model.PurchaseAcknowledgeEvent;
import io.reactivex.functions.Consumer;

public final class PurchaseResultConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public PurchaseResultConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseAcknowledgeEvent event = (PurchaseAcknowledgeEvent) obj;
        dialog.getViewModel().getInputs().onPurchaseResult(event.getBillingResult());
    }
}
