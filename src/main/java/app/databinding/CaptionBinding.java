/*
 * Wraps a layout whose root is a single text view; that view is both captionText and the result of
 * getRoot.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
  public final AppCompatTextView captionText;

  public CaptionBinding(AppCompatTextView rootView) {
    this.captionText = rootView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return captionText;
  }
}
