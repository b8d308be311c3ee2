package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChatListBinding implements f.e0.a {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayoutCompat buttonsLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The ConstraintLayout root is accepted but not stored. The screen is reachable only through
     * titleText, buttonsLayout, listView and refreshLayout.
     */
    public ChatListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull LinearLayoutCompat buttonsLayout, @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
