/*
 * Keeps an image view and its constraint-layout root for direct access; the second layout
 * argument, contactRootLay, is not stored, and getRoot returns the first one.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileImageBinding implements ViewBinding {
  public final AppCompatImageView imageView;

  public final ConstraintLayout rootLayout;

  public ProfileImageBinding(ConstraintLayout rootLayout, ConstraintLayout contactRootLay,
      AppCompatImageView imageView) {
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
