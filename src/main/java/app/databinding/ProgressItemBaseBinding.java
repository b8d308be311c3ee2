/*
 * Abstract binding base that keeps a title text view and an included layout's binding,
 * includeItem. GifyItemBinding forwards invalidation, execution and pending checks to that
 * included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final GifLogoBaseBinding includeItem;

  public ProgressItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, GifLogoBaseBinding includeItem, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.includeItem = includeItem;
  }
}
