package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileImageBinding implements f.e0.a {
  public final AppCompatImageView imageView;

  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is the first argument. contactRootLay is accepted but not stored.
   */
  public ProfileImageBinding(ConstraintLayout rootLayout, ConstraintLayout contactRootLay,
      AppCompatImageView imageView) {
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

}
