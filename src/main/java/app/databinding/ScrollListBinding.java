package app.databinding;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding implements f.e0.a {

    public final ScrollView root;

    /**
     * The nested binding for the comment input, kept exactly as passed in.
     */
    public final CommentInputBinding commentBinding;

    public final RecyclerView list;

    public ScrollListBinding(final ScrollView rootView,
                             final CommentInputBinding commentBinding,
                             final RecyclerView list) {
        this.root = rootView;
        this.commentBinding = commentBinding;
        this.list = list;
    }

}
