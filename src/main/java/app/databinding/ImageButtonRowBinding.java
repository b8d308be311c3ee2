package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Keeps the icon and the button. The RelativeLayout root is accepted but not stored.
 */
public final class ImageButtonRowBinding implements f.e0.a {

    public final ImageView icon;

    public final AppCompatButton button;

    public ImageButtonRowBinding(final RelativeLayout rootView, final ImageView icon,
                                 final AppCompatButton button) {
        this.icon = icon;
        this.button = button;
    }

}
