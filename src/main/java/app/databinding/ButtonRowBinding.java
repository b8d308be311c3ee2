/*
 * Holds a RelativeLayout row with two buttons and an icon, each set once by the constructor.
 * getRoot returns the stored root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatButton primaryButton;
    public final ImageView iconImage;
    public final AppCompatButton secondaryButton;

    /**
     * primaryButton and secondaryButton share a type, so the order of the arguments alone decides
     * which view each field gets.
     */
    public ButtonRowBinding(RelativeLayout rootView, AppCompatButton primaryButton,
                            ImageView iconImage, AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
