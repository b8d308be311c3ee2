/*
 * Holds a divider row: a ConstraintLayout root, the divider view and a label text. getRoot returns
 * the root stored at construction, which is also public as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView labelText;

    public DividerRowBinding(ConstraintLayout rootView, View dividerView,
                             TextView labelText) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
