/*
 * Dialog button listener for the boost notice; positive, negative and neutral buttons all end the
 * same way.
 */
package app.home.nearby;

import android.content.DialogInterface;

/**
 * One shared stateless instance for the "boost unavailable" notice; whichever button was pressed,
 * the dialog is just dismissed.
 */
public final class BoostUnavailableDismissListener implements android.content.DialogInterface.OnClickListener {

    public static final BoostUnavailableDismissListener INSTANCE = new BoostUnavailableDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button, which, is ignored.
        dialog.dismiss();
    }
}
