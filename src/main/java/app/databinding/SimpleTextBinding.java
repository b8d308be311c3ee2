/*
 * View binding for a constraint layout holding one text view. It keeps the root privately for
 * getRoot and also exposes an inner constraint layout and the text view as fields.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {

  private final ConstraintLayout rootView;
  public final ConstraintLayout rootLayout;

  public final TextView textView;

  public SimpleTextBinding(final ConstraintLayout rootView, final ConstraintLayout constraintLayout, final TextView textView)
  {
    this.rootView = rootView;
    this.rootLayout = constraintLayout;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
