/*
 * Holds references to an avatar image, its border image and an info layout inside a
 * constraint-layout root; the msgTitle text view argument is accepted but not stored.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileAvatarBinding implements ViewBinding {

  /**
   * Private, and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;
  public final CircleImageView avatarView;

  public final CircleImageView borderView;

  public final ConstraintLayout infoLayout;

  public ProfileAvatarBinding(ConstraintLayout rootView, CircleImageView avatarView,
      CircleImageView borderView, ConstraintLayout infoLayout, TextView msgTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.borderView = borderView;
    this.infoLayout = infoLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
