/*
 * Click handler that only dismisses the age picker dialog, without posting an AgeEvent, so no age
 * is sent.
 */
package app.register;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AgePickerDialog dialog;
    @Override
    public final void onClick(View view) {
        AgePickerDialog dialog = this.dialog;
        AgePickerDialog.Companion companion = AgePickerDialog.Companion;
        // dismiss the dialog
        dialog.dismiss();
    }
    public DismissClickListener(AgePickerDialog dialog) {
        this.dialog = dialog;
    }
}
