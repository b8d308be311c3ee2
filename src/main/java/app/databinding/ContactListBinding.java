package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the contact list screen. rootView is passed in but not stored, so only the
 * button, list, refresh layout and title are reachable.
 */
public final class ContactListBinding implements f.e0.a {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    public ContactListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatButton button,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView titleText) {
        this.button = button;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
