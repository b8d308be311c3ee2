/*
 * Click handler for one FilterAdapter2 row. It rebinds the previously selected row, records the
 * new position, reports it to the adapter's listener and rebinds the new row, so only the two
 * affected rows refresh.
 */
package app.imagepreview;

import android.view.View;

public final class FilterSelectListener implements View.OnClickListener {
    public final FilterAdapter2 adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterAdapter2 adapter = this.adapter;
        int position = this.position;
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.listener.onFilterSelected(position);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }

    public FilterSelectListener(FilterAdapter2 filterAdapter2, int position) {
        this.adapter = filterAdapter2;
        this.position = position;
    }
}
