package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileAvatarBinding implements f.e0.a {
  public final CircleImageView avatarView;

  public final CircleImageView borderView;

  public final ConstraintLayout infoLayout;

  /**
   * Only the avatar, the border and the info layout are kept. rootView and msgTitle are not
   * stored.
   */
  public ProfileAvatarBinding(ConstraintLayout rootView, CircleImageView avatarView,
      CircleImageView borderView, ConstraintLayout infoLayout, TextView msgTitle) {
    this.avatarView = avatarView;
    this.borderView = borderView;
    this.infoLayout = infoLayout;
  }

}
