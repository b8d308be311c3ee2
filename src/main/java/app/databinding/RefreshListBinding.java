/*
 * Holds a pull-to-refresh list: a SwipeRefreshLayout root around a RecyclerView and an empty-state
 * text.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {

    private final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView emptyText;

    /**
     * rootView and refreshLayout have the same type and are stored separately. getRoot returns the
     * first one, and refreshLayout holds whichever view the caller passes second.
     */
    public RefreshListBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView,
                              SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
