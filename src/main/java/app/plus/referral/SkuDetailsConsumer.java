/*
 * Stores the queried SKU details on the Plus popup and labels the buy button with their price,
 * formatted through the buy_with_price string.
 */
package app.plus.referral;

import com.android.billingclient.api.SkuDetails;
import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class SkuDetailsConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public SkuDetailsConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        SkuDetails details = (SkuDetails) obj;
        dialog.skuDetails = details;
        dialog.getBinding().btnBuy.setText(dialog.getString(R.string.buy_with_price, details.getPrice()));
    }
}
