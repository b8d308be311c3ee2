/*
 * Abstract binding base that keeps the included photo item's binding as photoInclude, so a
 * subclass can forward rebinds and pending checks to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoLikeIncludeBaseBinding extends ViewDataBinding {
  @NonNull
  public final PhotoItemBaseBinding photoInclude;

  public PhotoLikeIncludeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoItemBaseBinding photoInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoInclude = photoInclude;
  }
}
