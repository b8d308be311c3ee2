/*
 * Confirm handler for the age picker dialog. It turns the adapter's selected row into an age,
 * posts it on the event bus as an AgeEvent and closes the dialog. SelectPositionClickListener sets
 * selectedIndex, so row 4 is posted as age 22.
 */
package app.register;

import android.view.View;

import app.api.events.EventBus;
import app.event.model.AgeEvent;

public final class AgeConfirmClickListener implements View.OnClickListener {
    public final AgePickerAdapter adapter;
    public final AgePickerDialog dialog;
    @Override
    public final void onClick(View view) {
        AgePickerAdapter adapter = this.adapter;
        AgePickerDialog dialog = this.dialog;
        AgePickerDialog.Companion companion = AgePickerDialog.Companion;
        // the first entry of the picker is age 18
        EventBus.instance.post(new AgeEvent(adapter.selectedIndex + 18));
        // dismiss the dialog
        dialog.dismiss();
    }
    public AgeConfirmClickListener(AgePickerAdapter adapter, AgePickerDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
