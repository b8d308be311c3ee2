/*
 * Keeps the root, the text view and the button of a header layout for direct access; the image
 * view argument is accepted but not kept, so no field exposes it.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView textView;

  public final AppCompatButton actionButton;

  public ChatHeaderBinding(ConstraintLayout rootLayout, AppCompatImageView imageView,
      TextView textView, AppCompatButton actionButton) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
