/*
 * Holds a tag row: a ConstraintLayout root, a TagView and a title text. getRoot returns the root,
 * which is also public as rootLayout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cunoraz.tagview.TagView;

public final class TagRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TagView tagView;
    public final AppCompatTextView tagTitleText;

    /**
     * Arguments follow the layout order, with the inner layout and the body text placed between
     * the root and the title.
     */
    public TagRowBinding(ConstraintLayout rootView, ConstraintLayout innerLayout,
                         TagView tagView, TextView tagBodyText,
                         AppCompatTextView tagTitleText) {
        this.rootLayout = rootView;
        this.tagView = tagView;
        this.tagTitleText = tagTitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
