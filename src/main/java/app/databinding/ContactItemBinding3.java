/*
 * Abstract data-binding base for a contact item layout, exposing its avatar, title, icon, name and
 * info views. The binding component, root view and local field count go straight to
 * ViewDataBinding, and evaluating bindings is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class ContactItemBinding3 extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  public final AppCompatImageView avatar;

  public final AppCompatTextView titleText;

  public final ImageView icon;

  public final TextView nameText;

  public final TextView infoText;

  /**
   * container and clipView are accepted but not kept in fields, so they cannot be reached through
   * this object.
   */
  public ContactItemBinding3(
      final Object bindingComponent,
      final View rootView,
      final int localFieldCount,
      final AppCompatImageView avatar,
      final AppCompatTextView titleText,
      final ConstraintLayout container,
      final ClipRectangleGroupView clipView,
      final ImageView icon,
      final TextView nameText,
      final TextView infoText) {
    super(bindingComponent, rootView, localFieldCount);
    this.avatar = avatar;
    this.titleText = titleText;
    this.icon = icon;
    this.nameText = nameText;
    this.infoText = infoText;
  }
}
