/*
 * Holds a linear-layout root and the flexbox inside it that lays out tags; getRoot returns the
 * root given to the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBinding;

public final class FlexTagsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final FlexboxLayout tagsLayout;

  public FlexTagsBinding(LinearLayout rootView, FlexboxLayout tagsLayout) {
    this.rootLayout = rootView;
    this.tagsLayout = tagsLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
