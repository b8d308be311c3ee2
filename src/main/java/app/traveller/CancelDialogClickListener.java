/*
 * Dismisses the dialog whose button was clicked, whichever button it was; one shared stateless
 * instance serves every dialog.
 */
package app.traveller;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
