/*
 * Abstract base for data-binding item layouts. A subclass passes in the views it mapped from the
 * layout, and this class keeps the title, subtitle, time, content layout and two dividers as
 * public fields that callers set directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding2 extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final View dividerBottom;
    public final View dividerTop;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView timeView;

    public final AppCompatTextView titleView;

    public ItemBaseBinding2(
            Object component, View view, int i, AppCompatTextView appCompatTextView,
            ConstraintLayout constraintLayout, ProgressBar progressBar, AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3, View view2, View view3) {
        // The int goes to ViewDataBinding as its count of local observable fields.
        super(component, view, i);
        this.titleView = appCompatTextView;
        this.contentLayout = constraintLayout;

        this.subtitleView = appCompatTextView2;
        this.timeView = appCompatTextView3;
        this.dividerTop = view2;
        this.dividerBottom = view3;
    }
}
