/*
 * Referral dialog error handler: it prints the throwable's stack trace and shows the generic
 * something-went-wrong toast instead of the error text.
 */
package app.plus.referral;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public ShowErrorConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        throwable.printStackTrace();
        dialog.showToast(dialog.getString(R.string.something_went_wrong_please_try_again));
    }
}
