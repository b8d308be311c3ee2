/*
 * Click handler for one FilterAdapter row, holding the position captured at bind time. When the
 * adapter has a listener, the click marks the position selected, reports it and rebinds every row
 * so the titles recolor. Without a listener the click does nothing, and the selection stays put.
 */
package app.imagepreview;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterAdapter adapter = this.adapter;
        int position = this.position;
        FilterAdapter.FilterSelectionListener selectionListener = adapter.listener;
        if (selectionListener != null) {
            adapter.selectedIndex = position;
            selectionListener.onFilterSelected2(position);
            adapter.notifyDataSetChanged();
        }
    }

    public FilterClickListener(FilterAdapter filterAdapter, int position) {
        this.adapter = filterAdapter;
        this.position = position;
    }
}
