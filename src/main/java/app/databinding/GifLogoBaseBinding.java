/*
 * Abstract base holding a root ConstraintLayout and two image views. GifIncludeBinding,
 * GifItemBinding and IncludeParentBinding use it as the type of their include_item_gify binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GifLogoBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    /**
     * imgLogo is stored as iconLeft and ivGify as iconRight.
     */
    public GifLogoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout,
                                 AppCompatImageView imgLogo, AppCompatImageView ivGify) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.iconLeft = imgLogo;
        this.iconRight = ivGify;
    }
}
