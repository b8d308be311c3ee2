/*
 * Closes the seeking picker dialog it holds when its view is clicked; nothing is posted or stored.
 */
package app.register;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final SeekingPickerDialog dialog;

    public DismissClickListener2(SeekingPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SeekingPickerDialog pickerDialog;

        pickerDialog = dialog;

        pickerDialog.dismiss();
    }
}
