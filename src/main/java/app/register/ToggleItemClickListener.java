/*
 * Flips one seeking type in or out of the adapter's selection each time its row is clicked.
 */
package app.register;

import android.view.View;

public final class ToggleItemClickListener implements View.OnClickListener {

    public final PickerAdapter adapter;
    public final SeekingType item;

    public ToggleItemClickListener(PickerAdapter adapter, SeekingType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        PickerAdapter pickerAdapter = adapter;
        SeekingType seekingType = item;

        // Contains-then-remove makes each click a toggle, so clicking the same row twice leaves
        // the selection as it was.
        if (pickerAdapter.selectedItems.contains(seekingType)) {
            pickerAdapter.selectedItems.remove(seekingType);
        } else {
            pickerAdapter.selectedItems.add(seekingType);
        }
    }
}
