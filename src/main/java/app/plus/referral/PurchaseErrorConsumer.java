/*
 * Shows purchase verification errors in the Plus popup as a toast: the verification-failed text, a
 * line break, then the throwable's localized message, or "null" if it has none.
 */
package app.plus.referral;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class PurchaseErrorConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public PurchaseErrorConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        dialog.showToast(dialog.getString(R.string.product_verification_failed) + ":\n" + throwable.getLocalizedMessage());
    }
}
