package app.register;

import android.view.View;

/**
 * Closes the gender picker without posting, so any gender chosen earlier stays in place.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final GenderPickerDialog dialog;
    @Override
    public final void onClick(View view) {
        GenderPickerDialog dialog = this.dialog;
        GenderPickerDialog.GenderPickerFactory genderPickerFactory = GenderPickerDialog.factory;
        // dismiss the dialog
        dialog.j(false, false);
    }
    public CloseDialogClickListener(GenderPickerDialog dialog) {
        this.dialog = dialog;
    }
}
