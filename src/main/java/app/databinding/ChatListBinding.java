/*
 * Groups a chat list screen's title, button row, recycler list and pull-to-refresh layout into one
 * object. There is no bind method, so the code that inflates the layout must find these views and
 * pass them to the constructor.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayoutCompat buttonsLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * This is a separate argument from rootView and of a different type, so it cannot be the root
     * view; code that needs the root should call getRoot.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The ConstraintLayout root is kept for getRoot. The screen's views are reachable through
     * titleText, buttonsLayout, listView and refreshLayout.
     */
    public ChatListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull LinearLayoutCompat buttonsLayout, @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
