/*
 * Single shared dialog button listener that dismisses the dialog no matter which button was
 * pressed.
 */
package app.chat.group;

import android.content.DialogInterface;
import kotlin.reflect.KProperty;
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
