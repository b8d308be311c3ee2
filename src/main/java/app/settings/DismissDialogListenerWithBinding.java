/*
 * Dialog button handler for the settings screen that dismisses the clicked dialog and does nothing
 * else, whichever button fired.
 */
package app.settings;

import android.content.DialogInterface;

public final class DismissDialogListenerWithBinding implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance, reusable across dialogs.
     */
    public static final DismissDialogListenerWithBinding INSTANCE = new DismissDialogListenerWithBinding();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        dialog.dismiss();
    }
}
