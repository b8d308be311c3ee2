/*
 * Error handler for the referral dialog's streams: it prints the stack trace and shows a generic
 * try-again toast that leaves out the throwable's message.
 */
package app.plus.referral;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public LoadErrorConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        throwable.printStackTrace();
        dialog.showToast(dialog.getString(R.string.something_went_wrong_please_try_again));
    }
}
