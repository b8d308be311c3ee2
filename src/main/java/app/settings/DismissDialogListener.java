/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package app.settings;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so this single instance can serve every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HelpCenterFragment.Companion companion = HelpCenterFragment.Companion;
        dialog.dismiss();
    }
}
