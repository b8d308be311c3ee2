package app.databinding;

import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a panel whose outermost view is a NestedScrollView. The scroll view is kept
 * for getRoot; the container argument is not kept, and the root field refers to the inner
 * LinearLayoutCompat.
 */
public final class PanelRecyclerBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final LinearLayoutCompat root;

    public final RecyclerView recyclerView;

    public final Space space;

    public final AppCompatTextView titleText;

    public final TextView nameText;

    public final TextView dateText;

    public PanelRecyclerBinding(final NestedScrollView rootView,
                                final LinearLayoutCompat root,
                                final NestedScrollView container,
                                final RecyclerView recyclerView,
                                final Space space,
                                final AppCompatTextView titleText,
                                final TextView nameText,
                                final TextView dateText) {
        this.rootView = rootView;
        this.root = root;
        this.recyclerView = recyclerView;
        this.space = space;
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
