package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes the row root as rootLayout, alongside its title text.
 */
public final class TitleRowBinding implements f.e0.a {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public TitleRowBinding(ConstraintLayout rootView, ImageView iconImage,
                           TextView titleText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }
}
