/*
 * Binds a layout whose ConstraintLayout root holds one button. The binding comes either from the
 * constructor or from bind, which looks the button up in an inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class InactiveButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatButton inactiveButton;

    /**
     * bind sets this to the same view as root, so when the binding comes from bind both fields
     * refer to one ConstraintLayout.
     */
    public final ConstraintLayout container;

    public InactiveButtonBinding(final ConstraintLayout rootView,
                                 final AppCompatButton inactiveButton,
                                 final ConstraintLayout container) {
        this.root = rootView;
        this.inactiveButton = inactiveButton;
        this.container = container;
    }

    /**
     * Searches rootView for R.id.btn_why_inactive. If there is no match, throws
     * NullPointerException with that ID's resource name. Otherwise it casts rootView to
     * ConstraintLayout and passes it twice, as both root and container.
     */
    public static InactiveButtonBinding bind(final View rootView) {
        final int inactiveButtonId = R.id.btn_why_inactive;
        final AppCompatButton inactiveButton = (AppCompatButton) rootView
                .findViewById(R.id.btn_why_inactive);
        if (inactiveButton == null) {
            final String missingId = rootView.getResources().getResourceName(inactiveButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new InactiveButtonBinding((ConstraintLayout) rootView, inactiveButton,
                    (ConstraintLayout) rootView);
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
