package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding2 implements f.e0.a {

    public final AppCompatButton button;

    public final ConstraintLayout root;

    public ButtonRowBinding2(final ConstraintLayout container,
                             final AppCompatButton button,
                             final ConstraintLayout rootView) {
        this.button = button;
        // Comes from the third argument. The first argument, container, is not stored.
        this.root = rootView;
    }

}
