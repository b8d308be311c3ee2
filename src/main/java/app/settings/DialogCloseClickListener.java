/*
 * Dismisses whichever dialog it is attached to, whatever button is pressed; the shared INSTANCE
 * holds no state, so one object serves every dialog.
 */
package app.settings;

import android.content.DialogInterface;

public final class DialogCloseClickListener implements DialogInterface.OnClickListener {
    public static final DialogCloseClickListener INSTANCE = new DialogCloseClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
