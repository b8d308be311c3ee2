/*
 * Holds a FrameLayout root, a ConstraintLayout container and two image views, all stored by the
 * constructor as public fields; getRoot returns the FrameLayout.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatImageView badge;

    /**
     * avatar and badge share a type, so swapping those arguments compiles and silently swaps the
     * two fields.
     */
    public ImagePairBinding(@NonNull FrameLayout rootView,
                             @NonNull ConstraintLayout container, @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView badge) {
        this.rootView = rootView;
        this.container = container;
        this.avatar = avatar;
        this.badge = badge;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
