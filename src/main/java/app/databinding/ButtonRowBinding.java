package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds a row's two buttons and an icon. The buttons share a type, so argument order alone
 * separates primary from secondary.
 */
public final class ButtonRowBinding implements f.e0.a {
    public final AppCompatButton primaryButton;
    public final ImageView iconImage;
    public final AppCompatButton secondaryButton;

    public ButtonRowBinding(RelativeLayout rootView, AppCompatButton primaryButton,
                            ImageView iconImage, AppCompatButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
    }
}
