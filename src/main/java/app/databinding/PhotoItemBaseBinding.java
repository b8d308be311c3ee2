/*
 * Abstract binding base for a photo item. A subclass maps the views and passes five of them, which
 * the constructor stores as given in public final fields. PhotoCardBinding fills it directly, and
 * PhotoLikeIncludeBaseBinding holds one as the binding of an included layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class PhotoItemBaseBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClipRectangleGroupView clipGroup;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields, and PhotoCardBinding passes
   * 0.
   */
  public PhotoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, ConstraintLayout container, ClipRectangleGroupView clipGroup,
      AppCompatImageView icon, AppCompatTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.clipGroup = clipGroup;
    this.icon = icon;
    this.bodyText = bodyText;
  }
}
