/*
 * Stateless dialog button handler that closes its dialog for any button index; every caller shares
 * the one INSTANCE.
 */
package app.home.nearby;

import android.content.DialogInterface;

public final class AlertDismissListener implements DialogInterface.OnClickListener {
    public static final AlertDismissListener INSTANCE = new AlertDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
