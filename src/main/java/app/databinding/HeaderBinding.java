/*
 * Holds a header laid out in a RelativeLayout with an icon, two buttons and three text views, all
 * set once by the constructor. getRoot returns the stored root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final ImageView iconImage;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextView firstText;
    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Same-typed arguments come as a pair (firstButton, secondButton) and a triple (firstText,
     * secondText, thirdText). Their position here alone decides which layout view each field gets,
     * and a swap is not caught by the compiler.
     */
    public HeaderBinding(RelativeLayout rootView, ImageView iconImage,
                         AppCompatButton firstButton, AppCompatButton secondButton,
                         TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
