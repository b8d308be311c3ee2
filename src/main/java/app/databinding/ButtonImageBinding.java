package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The RelativeLayout root is passed in but not kept. Only the button and the icon are exposed.
 */
public final class ButtonImageBinding implements f.e0.a {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView icon;

    public ButtonImageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
            @NonNull ImageView icon) {
        this.button = button;
        this.icon = icon;
    }
}
