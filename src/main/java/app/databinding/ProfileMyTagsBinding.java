/*
 * Inflates the user tags layout and binds its tag container. inflate requires three views: the
 * const_tags ConstraintLayout, the tcl_my_tags TagContainerLayout and the tv_my_tags text. It
 * throws on the first one missing, yet only the container and the root are kept in fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.mytags.TagContainerLayout;

public final class ProfileMyTagsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TagContainerLayout tagContainer;

    /**
     * constTags and tagsText are received but not stored, so after construction they must be found
     * through getRoot if needed.
     */
    public ProfileMyTagsBinding(final ConstraintLayout rootView,
                                final ConstraintLayout constTags,
                                final TagContainerLayout tagContainer,
                                final TextView tagsText) {
        this.root = rootView;
        this.tagContainer = tagContainer;
    }

    /**
     * The order of checks decides which ID an error names: with both const_tags and tv_my_tags
     * absent, the exception reports const_tags. Inflation always passes false and attaches by hand
     * when asked, so parent must be non-null if attachToParent is true.
     */
    public static ProfileMyTagsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.item_user_profile_mytags, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        final int constTagsId = R.id.const_tags;
        // The cast runs before the null test, which is harmless for null. A view of a different
        // type under const_tags, however, throws ClassCastException instead of the missing-view
        // error.
        final ConstraintLayout constTags = (ConstraintLayout) rootView.findViewById(R.id.const_tags);
        if (constTags == null) {
            final String missingId = rootView.getResources().getResourceName(constTagsId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            final int tagContainerId = R.id.tcl_my_tags;
            final TagContainerLayout tagContainer = (TagContainerLayout) rootView
                    .findViewById(R.id.tcl_my_tags);
            if (tagContainer == null) {
                final String missingId = rootView.getResources().getResourceName(tagContainerId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                final int tagsTextId = R.id.tv_my_tags;
                final TextView tagsText = (TextView) rootView.findViewById(R.id.tv_my_tags);
                if (tagsText == null) {
                    final String missingId = rootView.getResources()
                            .getResourceName(tagsTextId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    return new ProfileMyTagsBinding((ConstraintLayout) rootView, constTags,
                            tagContainer, tagsText);
                }
            }
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
