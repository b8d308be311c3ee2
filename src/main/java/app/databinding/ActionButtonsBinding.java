package app.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the two buttons, the icon and the label. The ConstraintLayout argument is not stored, so
 * this binding has no root field.
 */
public final class ActionButtonsBinding implements f.e0.a {

    public final AppCompatButton buttonOne;

    public final ImageView icon;

    public final AppCompatButton buttonTwo;

    public final AppCompatTextView label;

    public ActionButtonsBinding(final ConstraintLayout rootView,
                                final AppCompatButton buttonOne,
                                final ImageView icon,
                                final AppCompatButton buttonTwo,
                                final AppCompatTextView label) {
        this.buttonOne = buttonOne;
        this.icon = icon;
        this.buttonTwo = buttonTwo;
        this.label = label;
    }

}
