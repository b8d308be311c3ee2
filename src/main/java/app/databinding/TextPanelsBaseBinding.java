/*
 * Abstract base like TextPanelBaseBinding but with two text views; it stores only rootLayout and
 * divider and drops ivGallery, txtPrimary and txtChat.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    /**
     * A blank static final, assigned 0 once in the static block.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * A subclass must pass the views in this order: root, divider, image, then the primary and
     * chat text views.
     */
    public TextPanelsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout,
                                    View divider, AppCompatImageView ivGallery,
                                    TextView txtPrimary, TextView txtChat) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.divider = divider;
    }
}
