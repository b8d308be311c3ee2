/*
 * View binding for a relative-layout row holding an icon and a title. The constructor keeps the
 * root, radius as the icon and onScreenHeight as the title text, and getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RelativeRowBinding implements ViewBinding {
  public final RelativeLayout root;
  public final ImageView iconImage;
  public final AppCompatTextView titleText;

  public RelativeRowBinding(
          final RelativeLayout rootView,
          final ImageView radius, final RelativeLayout base, final AppCompatTextView onScreenHeight)
  {
    this.root = rootView;
    this.iconImage = radius;
    this.titleText = onScreenHeight;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
