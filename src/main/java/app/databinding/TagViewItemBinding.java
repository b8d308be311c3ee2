/*
 * Holds a tag item's root ConstraintLayout and its TagView.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cunoraz.tagview.TagView;

public final class TagViewItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TagView tagView;

    /**
     * container and labelText are taken but not kept, so only the root and the tag view can be
     * reached from a built binding.
     */
    public TagViewItemBinding(final ConstraintLayout rootView,
                              final ConstraintLayout container,
                              final TagView tagView,
                              final TextView labelText) {
        this.root = rootView;
        this.tagView = tagView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
