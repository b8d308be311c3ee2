/*
 * Holds a bar layout's root ConstraintLayout and its action button for view binding. The
 * constructor stores both, and getRoot returns that root as the outermost view of the layout.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton actionButton;

  public ButtonBarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView view,
      @NonNull AppCompatButton actionButton) {
    this.root = root;
    this.actionButton = actionButton;
  }

  /**
   * The covariant return gives callers the ConstraintLayout type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
