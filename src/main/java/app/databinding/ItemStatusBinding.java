/*
 * Holds the views of a status item: a close button and three texts within a ConstraintLayout.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemStatusBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageButton closeButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    /**
     * headerLayout is taken but has no field, so the RelativeLayout it refers to cannot be reached
     * from this object. The other five arguments are stored under matching field names.
     */
    public ItemStatusBinding(final ConstraintLayout rootView,
                             final ImageButton closeButton,
                             final RelativeLayout headerLayout,
                             final TextView titleText,
                             final TextView subtitleText,
                             final TextView actionText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
