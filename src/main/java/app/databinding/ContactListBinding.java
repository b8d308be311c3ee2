/*
 * The constructor stores the five views it is given, and getRoot returns the root
 * SwipeRefreshLayout. There is no bind method, so the caller must locate the views itself.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the contact list screen. rootView is kept for getRoot; the button, list,
 * refresh layout and title are fields.
 */
public final class ContactListBinding implements ViewBinding {

    private final SwipeRefreshLayout rootView;
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This has the same type as rootView but is passed separately, so it may or may not be the
     * same view; code that needs the root should call getRoot.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    public ContactListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatButton button,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
