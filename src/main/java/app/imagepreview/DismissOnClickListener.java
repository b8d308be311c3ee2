/*
 * Shared dialog button handler that dismisses the dialog it was clicked in; a single stateless
 * instance is exposed as INSTANCE.
 */
package app.imagepreview;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // When no dialog is passed, the null check skips the dismiss.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
