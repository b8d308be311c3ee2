/*
 * Row click handler for PickerOptionsAdapter. It records its row position as selectedValue, which
 * GenderConfirmClickListener reads later, and redraws the list so it reflects the new selection.
 */
package app.register;

import android.view.View;

public final class SelectIndexClickListener implements View.OnClickListener {
    public final PickerOptionsAdapter adapter;
    public final int position;
    @Override
    public final void onClick(View view) {
        PickerOptionsAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectedValue = position;
        adapter.notifyDataSetChanged();
    }
    public SelectIndexClickListener(PickerOptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
