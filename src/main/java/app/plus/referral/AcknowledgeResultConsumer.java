package app.plus.referral;

import android.view.View;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

/**
 * Handles the result of acknowledging a purchase.
 */
public final class AcknowledgeResultConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public AcknowledgeResultConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        b.b.a.a.f_2 result = (b.b.a.a.f_2) obj;
        // Response code 0 means success
        if (result.a == 0) {
            dialog.getBinding().clHeliumPlus.setVisibility(View.GONE);
            dialog.getBinding().clHeliumPlusUpgrade.setVisibility(View.VISIBLE);
            // The upgrade panel is shown before the user is refreshed.
            dialog.getViewModel().inputs.refreshMe();
        } else {
            // Failure text, a colon, a newline, then result.b. The panels stay unchanged so the
            // user can try again.
            dialog.showToast(dialog.getString(R.string.product_acknowledgement_failed) + ":\n" + result.b);
        }
    }
}
