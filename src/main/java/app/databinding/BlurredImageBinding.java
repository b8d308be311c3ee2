/*
 * Holds the views of a blurred image layout: a FrameLayout root, a clipping group, a blur view and
 * an image view, each set once by the constructor and read through public fields.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;
import com.tordatix.helium.customviews.RealtimeBlurView;

public final class BlurredImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ClipRectangleGroupView clipView;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The second FrameLayout argument, root, is accepted but not stored, and getRoot returns the
     * first one, rootView.
     */
    public BlurredImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
            @NonNull ClipRectangleGroupView clipView, @NonNull RealtimeBlurView blurView,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.clipView = clipView;
        this.blurView = blurView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
