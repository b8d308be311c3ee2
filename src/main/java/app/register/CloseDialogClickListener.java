/*
 * Click handler that only dismisses the gender picker dialog it holds; unlike
 * GenderConfirmClickListener, it posts no Gender event, so no new selection is sent.
 */
package app.register;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final GenderPickerDialog dialog;
    @Override
    public final void onClick(View view) {
        GenderPickerDialog dialog = this.dialog;
        GenderPickerDialog.GenderPickerFactory genderPickerFactory = GenderPickerDialog.GenderPickerFactory;
        // dismiss the dialog
        dialog.dismiss();
    }
    public CloseDialogClickListener(GenderPickerDialog dialog) {
        this.dialog = dialog;
    }
}
