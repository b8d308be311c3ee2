/*
 * Stateless singleton for the OK button of the locked-account alert that PlusPurchaseClickConsumer
 * builds; a click just dismisses that alert.
 */
package app.plus.referral;

import android.content.DialogInterface;

public final class OkDismissListener implements DialogInterface.OnClickListener {
    public static final OkDismissListener INSTANCE = new OkDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
