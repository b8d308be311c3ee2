/*
 * Binds item_user_profile_header, whose LinearLayout root contains a FlexboxLayout. inflate
 * creates and optionally attaches the tree, then bind resolves the single required id and wraps
 * both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.tordatix.helium.R;

/**
 * Binding for item_user_profile_header: one final field per view the layout gives an id.
 */
public final class ItemUserProfileHeaderBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Its children, if any, get no fields of their own, so callers reach them through this view.
   */
  public final FlexboxLayout flProfileHeader;

  public ItemUserProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flProfileHeader) {
    this.rootView = rootView;
    this.flProfileHeader = flProfileHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static ItemUserProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flProfileHeader;
      FlexboxLayout flProfileHeader = rootView.findViewById(id);
      if (flProfileHeader == null) {
        break missingId;
      }

      // Casting the root ties this binding to a layout whose top element is a LinearLayout; any
      // other type throws ClassCastException.
      return new ItemUserProfileHeaderBinding((LinearLayout) rootView, flProfileHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
