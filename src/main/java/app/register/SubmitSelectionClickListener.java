/*
 * Submits the picker's selection. It joins the selected items into a comma-separated string, posts
 * that on the event bus as a SeekingEvent, then closes the dialog.
 */
package app.register;

import android.view.View;

import app.api.events.EventBus;
import app.event.model.SeekingEvent;
import kotlin.collections.CollectionsKt;

public final class SubmitSelectionClickListener implements View.OnClickListener {
    public final PickerAdapter adapter;
    public final SeekingPickerDialog dialog;

    public SubmitSelectionClickListener(PickerAdapter adapter, SeekingPickerDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PickerAdapter pickerAdapter;
        SeekingPickerDialog pickerDialog;

        pickerAdapter = adapter;
        pickerDialog = dialog;

        // Each item is mapped through SeekingTypeNameMapper. Limit -1 means no truncation, so
        // "..." is not used, and an empty selection posts an empty string.
        String userString = CollectionsKt.joinToString(pickerAdapter.selectedItems, ",", "", "", -1, "...", SeekingTypeNameMapper.INSTANCE);

        EventBus.instance.post(new SeekingEvent(userString));

        pickerDialog.dismiss();
    }
}
