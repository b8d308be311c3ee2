/*
 * Holds a LinearLayoutCompat root and the CaptionBinding of a layout it includes. Callers reach
 * the included views through includedLayout, and getRoot returns the root.
 */
package app.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final CaptionBinding includedLayout;

    public ToolbarLayoutBinding(LinearLayoutCompat rootView,
                                CaptionBinding includedLayout) {
        this.rootLayout = rootView;
        this.includedLayout = includedLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
