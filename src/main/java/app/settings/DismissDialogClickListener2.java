/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package app.settings;

import android.content.DialogInterface;

public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance can serve any number of dialogs.
     */
    public static final DismissDialogClickListener2 INSTANCE = new DismissDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        dialog.dismiss();
    }
}
