/*
 * Closes the dialog whatever button was pressed; the button index is ignored, so one shared
 * instance fits any button.
 */
package app.editprofile;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
