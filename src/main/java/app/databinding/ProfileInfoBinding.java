/*
 * Holds a title text, an action button and a constraint layout, plus a separate root for getRoot.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileInfoBinding implements ViewBinding {

  private final ConstraintLayout rootView;
  public final AppCompatTextView titleText;

  public final AppCompatButton actionButton;

  public final ConstraintLayout rootLayout;

  /**
   * The infoText parameter is stored as titleText; rootView and rootLayout are separate arguments
   * and may be different views.
   */
  public ProfileInfoBinding(ConstraintLayout rootView, AppCompatTextView infoText,
      AppCompatButton actionButton, ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.titleText = infoText;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
