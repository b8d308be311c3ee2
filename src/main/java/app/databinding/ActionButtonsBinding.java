/*
 * Holds direct references to a layout's two buttons, icon and text label so callers reach them
 * without searching the view tree. The constructor stores all five arguments once, and getRoot
 * hands back the outer ConstraintLayout.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the two buttons, the icon and the label. The ConstraintLayout argument is kept
 * as the root that getRoot returns.
 */
public final class ActionButtonsBinding implements ViewBinding {

    /**
     * Kept private, so the outer layout is reached from outside only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton buttonOne;

    public final ImageView icon;

    public final AppCompatButton buttonTwo;

    public final AppCompatTextView label;

    public ActionButtonsBinding(final ConstraintLayout rootView,
                                final AppCompatButton buttonOne,
                                final ImageView icon,
                                final AppCompatButton buttonTwo,
                                final AppCompatTextView label) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.icon = icon;
        this.buttonTwo = buttonTwo;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
