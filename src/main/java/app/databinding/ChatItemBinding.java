/*
 * Groups the views of one chat row for view binding, so a caller can fill the avatar, the three
 * frames, the info layout, and the name, message, time and footer texts without id lookups. The
 * constructor stores each view once, and nothing here changes them afterwards. getRoot returns the
 * row's outer ConstraintLayout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;

public final class ChatItemBinding implements ViewBinding {

  /**
   * The root is private and read only through getRoot, unlike the other views, which are public
   * fields.
   */
  private final ConstraintLayout layout;
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final EmojiTextView messageEmoji;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final EmojiTextView footerText;

  public ChatItemBinding(@NonNull ConstraintLayout layout, @NonNull ImageView avatar,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout centerFrame,
      @NonNull FrameLayout rightFrame, @NonNull LinearLayout infoLayout,
      @NonNull EmojiTextView nameText, @NonNull EmojiTextView messageEmoji,
      @NonNull TextView timeText, @NonNull EmojiTextView footerText) {
    this.layout = layout;
    this.avatar = avatar;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.messageEmoji = messageEmoji;
    this.timeText = timeText;
    this.footerText = footerText;
  }

  /**
   * Returns the layout passed first to the constructor, typed as ConstraintLayout so no cast is
   * needed.
   */
  @Override
  public ConstraintLayout getRoot() {
    return layout;
  }
}
