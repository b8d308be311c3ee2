/*
 * Holds one paired title-and-value row for view binding: the constructor stores the root, an inner
 * container, two text views and two plain views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PairedItemBinding implements ViewBinding {

    public final AppCompatTextView setTitle;

    public final AppCompatTextView setValue;
    public final ConstraintLayout root;

    public final ConstraintLayout itemContainer;
    public final View divider;

    public final View footer;
  /**
   * Arguments are matched by position: paired becomes itemContainer, threeButtonLayout becomes the
   * divider and appBarButtonBinding becomes the footer.
   */
  public PairedItemBinding(final ConstraintLayout rootView, final ConstraintLayout paired, final AppCompatTextView setTitle, final AppCompatTextView setValue, final View threeButtonLayout, final View appBarButtonBinding)
  {
    this.root = rootView;
    this.itemContainer = paired;
    this.setTitle = setTitle;
    this.setValue = setValue;
    this.divider = threeButtonLayout;
    this.footer = appBarButtonBinding;
  }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
