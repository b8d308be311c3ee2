/*
 * Holds a list screen with a toolbar for view binding: a title text, an action button and a
 * RecyclerView as public fields, plus the outer ConstraintLayout behind getRoot. The constructor
 * only stores views and sets no listeners or adapters.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarListBinding implements ViewBinding {

  /**
   * Private, so the root is read through getRoot.
   */
  private final ConstraintLayout layout;
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ToolbarListBinding(@NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView titleText, @NonNull AppBarLayout layout1,
      @NonNull AppCompatButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.layout = layout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the first constructor argument, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return layout;
  }
}
