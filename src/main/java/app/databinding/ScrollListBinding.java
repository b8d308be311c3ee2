package app.databinding;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {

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

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
