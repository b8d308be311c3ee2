/*
 * Shared, stateless dialog button handler that closes its dialog for any button; reuse INSTANCE
 * rather than creating new ones.
 */
package app.home.nearby;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
