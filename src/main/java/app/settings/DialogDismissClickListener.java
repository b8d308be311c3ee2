/*
 * A stateless dialog listener that dismisses the dialog on any button; INSTANCE can be shared
 * because it keeps no per-dialog data.
 */
package app.settings;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
