package app.databinding;

import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a panel whose outermost view is a NestedScrollView. That scroll view and the
 * container argument are not kept, so root refers to the inner LinearLayoutCompat.
 */
public final class PanelRecyclerBinding implements f.e0.a {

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
        this.root = root;
        this.recyclerView = recyclerView;
        this.space = space;
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
    }

}
