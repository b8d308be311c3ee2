/*
 * Dialog button listener that only dismisses the dialog it is attached to; it has no state, so the
 * single INSTANCE is shared.
 */
package app.home.nearby;

import android.content.DialogInterface;


public final class AlertDismissListener2 implements android.content.DialogInterface.OnClickListener {

    public static final AlertDismissListener2 INSTANCE = new AlertDismissListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
