/*
 * Pairs a layout's ConstraintLayout root with its circular avatar image. getRoot returns the same
 * object as the public root field, so both give the one outer view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CircleImageView avatar;

    public AvatarItemBinding(final ConstraintLayout rootView,
                             final CircleImageView avatar) {
        this.root = rootView;
        this.avatar = avatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
