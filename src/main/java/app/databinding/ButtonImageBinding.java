package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * The RelativeLayout root is kept for getRoot. Only the button and the icon are exposed
 * as fields.
 */
public final class ButtonImageBinding implements ViewBinding {

    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView icon;

    public ButtonImageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
