/*
 * Holds a dialog layout's outer ConstraintLayout and a second ConstraintLayout, contentLayout, for
 * view binding. getRoot returns the outer one, passed first to the constructor.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogContentBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  public DialogContentBinding2(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView view, @NonNull AppCompatTextView view1,
      @NonNull AppCompatTextView view2, @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so no cast is needed.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
