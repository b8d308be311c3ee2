package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;

public final class DoubleImageBinding implements f.e0.a {

    public final AppCompatImageView root;

    public final AppCompatImageView icon;

    public DoubleImageBinding(final AppCompatImageView rootView,
                              final AppCompatImageView image) {
        this.root = rootView;
        // The image argument is stored as icon, separately from root.
        this.icon = image;
    }

}
