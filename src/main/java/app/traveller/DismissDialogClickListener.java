/*
 * Dismisses the dialog on any button click; SearchErrorConsumer uses it for the OK button of its
 * no-location alert.
 */
package app.traveller;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        dialog.dismiss();
    }
}
