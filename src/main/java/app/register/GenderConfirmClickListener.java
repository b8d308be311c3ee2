/*
 * Confirm handler for the gender picker. When a row is selected it posts the matching Gender on
 * the event bus, then dismisses the dialog either way.
 */
package app.register;

import android.view.View;

import app.api.events.EventBus;

public final class GenderConfirmClickListener implements View.OnClickListener {
    public final PickerOptionsAdapter adapter;
    public final GenderPickerDialog dialog;
    @Override
    public final void onClick(View view) {
        PickerOptionsAdapter adapter = this.adapter;
        GenderPickerDialog dialog = this.dialog;
        GenderPickerDialog.GenderPickerFactory genderPickerFactory = GenderPickerDialog.GenderPickerFactory;
        // -1 means no row was chosen. Otherwise selectedValue, set by SelectIndexClickListener, is
        // used as an index in Gender's declaration order, so the adapter's rows must follow that
        // order.
        if (adapter.selectedValue > -1) {
            EventBus eventBus = EventBus.instance;
            Gender[] values = Gender.values();
            eventBus.post(values[adapter.selectedValue]);
        }
        // dismiss the dialog
        dialog.dismiss();
    }
    public GenderConfirmClickListener(PickerOptionsAdapter adapter, GenderPickerDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
