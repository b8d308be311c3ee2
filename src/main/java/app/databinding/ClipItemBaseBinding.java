/*
 * Abstract base for clip item bindings. It receives the mapped views from a subclass such as
 * ClipIconItemBinding and keeps the title text, container and image view as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class ClipItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields, and ClipIconItemBinding
   * passes 0. The view arguments arrive in the order the subclass casts them.
   */
  public ClipItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ConstraintLayout container, ClipRectangleGroupView clipGroup,
      ImageView imageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.imageView = imageView;
  }
}
