/*
 * Holds a row's root ConstraintLayout, its check box and its image view for view binding. The
 * constructor stores them in public final fields, and getRoot returns the root.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageView;

  public CheckableItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.checkBox = checkBox;
    this.imageView = imageView;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
