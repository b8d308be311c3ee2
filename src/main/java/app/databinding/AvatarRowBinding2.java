/*
 * Holds the views of a row with a title, an image, a frame and two icons, all set once in the
 * constructor and final afterward.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AvatarRowBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    public final AppCompatImageView imageView;

    public final FrameLayout frame;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    /**
     * The contentLayout argument gets no field, so the row's inner ConstraintLayout cannot be read
     * back from this object. Both getRoot and the root field yield rootView.
     */
    public AvatarRowBinding2(final ConstraintLayout rootView,
                             final AppCompatTextView titleText,
                             final ConstraintLayout contentLayout,
                             final AppCompatImageView imageView,
                             final FrameLayout frame,
                             final AppCompatImageView iconOne,
                             final AppCompatImageView iconTwo) {
        this.root = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.frame = frame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
