/*
 * Wraps a comment entry view, a LinearLayoutCompat holding one edit text. It is built either
 * directly or through bind, which finds the edit text by ID in an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class CommentInputBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatEditText commentEdit;

    public CommentInputBinding(final LinearLayoutCompat rootView,
                               final AppCompatEditText commentEdit) {
        this.rootView = rootView;
        this.commentEdit = commentEdit;
    }

    /**
     * Looks up R.id.ed_comment in rootView and its descendants. If the view is absent, throws
     * NullPointerException naming the missing resource ID. Otherwise it casts rootView itself to
     * LinearLayoutCompat, so a root of another type fails with ClassCastException.
     */
    public static CommentInputBinding bind(final View rootView) {
        final int commentEditId = R.id.ed_comment;
        final AppCompatEditText commentEdit = (AppCompatEditText) rootView
                .findViewById(R.id.ed_comment);
        if (commentEdit == null) {
            final String missingId = rootView.getResources().getResourceName(commentEditId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new CommentInputBinding((LinearLayoutCompat) rootView, commentEdit);
        }
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
