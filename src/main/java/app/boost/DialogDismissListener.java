/*
 * Shared stateless click handler that closes whichever dialog it is attached to, whatever button
 * was pressed.
 */
package app.boost;

import android.content.DialogInterface;
import kotlin.reflect.KProperty;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
