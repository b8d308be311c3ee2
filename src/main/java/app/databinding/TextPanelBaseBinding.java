/*
 * Abstract base that stores the root layout and divider for GalleryAddPhotoBinding; it also
 * receives image and text arguments but does not keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    /**
     * A blank static final, so the static block below must assign it exactly once; it is set to 0.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public TextPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout,
                                   View divider, AppCompatImageView ivGallery, TextView tvAddPhoto) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.divider = divider;
    }
}
