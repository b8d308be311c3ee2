/*
 * Holds a list screen's views for view binding: an image view, a RecyclerView and an action button
 * as public fields, plus the outer ConstraintLayout, reached through getRoot. The constructor only
 * stores views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {

  /**
   * Private, so the root is read through getRoot rather than as a field.
   */
  private final ConstraintLayout layout;
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton actionButton;

  public ListScreenBinding(@NonNull ConstraintLayout layout, @NonNull ImageView imageView,
      @NonNull LinearLayout layout1, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton actionButton, @NonNull TextView titleText) {
    this.layout = layout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so no cast is needed.
   */
  @Override
  public ConstraintLayout getRoot() {
    return layout;
  }
}
