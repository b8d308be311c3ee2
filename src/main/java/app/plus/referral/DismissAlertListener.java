/*
 * Single shared click listener for alert buttons; it ignores which button was pressed and just
 * dismisses the alert.
 */
package app.plus.referral;

import android.content.DialogInterface;

public final class DismissAlertListener implements DialogInterface.OnClickListener {
    public static final DismissAlertListener INSTANCE = new DismissAlertListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
