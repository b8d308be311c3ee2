package app.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Pairs the toolbar root layout with the nested binding of its included caption layout.
 */
public final class ToolbarLayoutBinding implements f.e0.a {
    public final LinearLayoutCompat rootLayout;
    public final CaptionBinding includedLayout;

    public ToolbarLayoutBinding(LinearLayoutCompat rootView,
                                CaptionBinding includedLayout) {
        this.rootLayout = rootView;
        this.includedLayout = includedLayout;
    }
}
