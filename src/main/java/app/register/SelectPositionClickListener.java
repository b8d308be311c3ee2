/*
 * Row click handler for AgePickerAdapter. It stores its row position as selectedIndex and redraws;
 * AgeConfirmClickListener adds 18, so position 0 becomes age 18.
 */
package app.register;

import android.view.View;

public final class SelectPositionClickListener implements View.OnClickListener {
    public final AgePickerAdapter adapter;
    public final int position;
    @Override
    public final void onClick(View view) {
        AgePickerAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
    public SelectPositionClickListener(AgePickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
