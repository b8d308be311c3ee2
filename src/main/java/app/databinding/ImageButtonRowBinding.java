/*
 * Holds the views of a row with one image and one button, stored once by the constructor; nothing
 * is looked up by ID here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the icon and the button. The RelativeLayout root is kept for getRoot.
 */
public final class ImageButtonRowBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView icon;

    public final AppCompatButton button;

    public ImageButtonRowBinding(final RelativeLayout rootView, final ImageView icon,
                                 final AppCompatButton button) {
        this.rootView = rootView;
        this.icon = icon;
        this.button = button;
    }

    /**
     * Returns the private field, which is the only way to reach the row's RelativeLayout from
     * outside.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
