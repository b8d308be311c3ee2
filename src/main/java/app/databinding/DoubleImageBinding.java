/*
 * Holds two image views for a layout whose root is itself an image view.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DoubleImageBinding implements ViewBinding {

    public final AppCompatImageView root;

    public final AppCompatImageView icon;

    /**
     * The second argument, named image, is stored as the icon field.
     */
    public DoubleImageBinding(final AppCompatImageView rootView,
                              final AppCompatImageView image) {
        this.root = rootView;
        this.icon = image;
    }

    @Override
    public AppCompatImageView getRoot() {
        return root;
    }
}
