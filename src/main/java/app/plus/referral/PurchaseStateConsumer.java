/*
 * Passes the product from each product info event to the view model's onProductQueried input, with
 * null as the second argument.
 */
package app.plus.referral;

import app.event.model.ProductInfoEvent;
import io.reactivex.functions.Consumer;

public final class PurchaseStateConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public PurchaseStateConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        ProductInfoEvent event = (ProductInfoEvent) obj;
        dialog.getViewModel().getInputs().onProductQueried(event.getProduct(), null);
    }
}
