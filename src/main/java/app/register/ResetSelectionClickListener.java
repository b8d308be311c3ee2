/*
 * Resets the picker's displayed list to a fixed set of five seeking types and redraws it.
 */
package app.register;

import android.view.View;

import kotlin.collections.CollectionsKt;

public final class ResetSelectionClickListener implements View.OnClickListener {
    public final PickerAdapter adapter;

    public ResetSelectionClickListener(PickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {

        PickerAdapter pickerAdapter = adapter;

        // Clearing before addAll replaces the list instead of appending, so repeated clicks do not
        // duplicate entries.
        pickerAdapter.displayItems.clear();
        pickerAdapter.displayItems.addAll(CollectionsKt.listOf(new SeekingType[]{SeekingType.f, SeekingType.m, SeekingType.tm, SeekingType.tf, SeekingType.ot}));

        adapter.notifyDataSetChanged();
    }
}
