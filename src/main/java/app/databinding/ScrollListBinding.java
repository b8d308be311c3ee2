/*
 * Inflates a scrollable list layout that includes a comment input. The included part is bound
 * through CommentInputBinding.bind and the RecyclerView is found by ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class ScrollListBinding implements ViewBinding {

    public final ScrollView root;

    public final CommentInputBinding commentBinding;

    public final RecyclerView list;

    /**
     * commentBinding is a full nested binding, so the comment edit text is reached as
     * commentBinding.commentEdit.
     */
    public ScrollListBinding(final ScrollView rootView,
                             final CommentInputBinding commentBinding,
                             final RecyclerView list) {
        this.root = rootView;
        this.commentBinding = commentBinding;
        this.list = list;
    }

    /**
     * Inflates scroll_list with no parent, as a dialog's content view.
     */
    public static ScrollListBinding inflate(final LayoutInflater inflater) {
        // With no parent given, layout params declared on the XML root are not applied, so whoever
        // places this view must supply its own.
        final View rootView = inflater.inflate(R.layout.scroll_list, null, false);
        final int commentId = R.id.includeComment;
        final View commentView = rootView.findViewById(R.id.includeComment);
        if (commentView == null) {
            final String missingId = rootView.getResources().getResourceName(commentId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Runs before the list lookup, so an include without ed_comment throws from
            // CommentInputBinding.bind even when the list is present. The include's top view must
            // also be a LinearLayoutCompat.
            final CommentInputBinding commentBinding = CommentInputBinding.bind(commentView);
            final int listId = R.id.list;
            final RecyclerView list = (RecyclerView) rootView.findViewById(R.id.list);
            if (list == null) {
                final String missingId = rootView.getResources().getResourceName(listId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // Both lookups passed here. A root that is not a ScrollView still throws
                // ClassCastException at this cast.
                return new ScrollListBinding((ScrollView) rootView, commentBinding, list);
            }
        }
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
