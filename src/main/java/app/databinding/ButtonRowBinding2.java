/*
 * Holds a button and two ConstraintLayout references for a one-button row.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding2 implements ViewBinding {

    /**
     * Private outer view that getRoot returns. It can be a different object from the public root
     * field, since the two come from separate constructor arguments.
     */
    private final ConstraintLayout container;

    public final AppCompatButton button;

    public final ConstraintLayout root;

    public ButtonRowBinding2(final ConstraintLayout container,
                             final AppCompatButton button,
                             final ConstraintLayout rootView) {
        this.container = container;
        this.button = button;
        // Comes from the third argument. The first argument, container, is kept for
        // getRoot.
        this.root = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }
}
