package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

public final class CaptionBinding implements f.e0.a {
  public final AppCompatTextView captionText;

  /**
   * The root view is itself the caption text.
   */
  public CaptionBinding(AppCompatTextView rootView) {
    this.captionText = rootView;
  }

}
