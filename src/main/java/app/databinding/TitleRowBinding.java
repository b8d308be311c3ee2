/*
 * Holds a title row: a ConstraintLayout root and a title text, both set by the constructor.
 * getRoot returns the root, which is also reachable as rootLayout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public TitleRowBinding(ConstraintLayout rootView, ImageView iconImage,
                           TextView titleText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
