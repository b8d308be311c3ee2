/*
 * Holds an OK button, a cancel button and an icon inside a RelativeLayout root. The constructor
 * only stores them, and getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatButton okButton;

    /**
     * The parameters come in the order OK button, image, cancel button, and imageView is exposed
     * as icon.
     */
    public DialogButtonsBinding(@NonNull RelativeLayout rootView,
                                 @NonNull AppCompatButton okButton, @NonNull ImageView imageView,
                                 @NonNull AppCompatButton cancelButton) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.icon = imageView;
        this.cancelButton = cancelButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
