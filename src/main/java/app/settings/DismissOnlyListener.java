/*
 * Dialog button handler that dismisses the dialog on any button press and has no other effect.
 */
package app.settings;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance suffices.
     */
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        dialog.dismiss();
    }
}
