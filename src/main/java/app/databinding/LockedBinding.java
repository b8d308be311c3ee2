/*
 * View binding for a locked-state layout: bind treats the given view as the root linear layout,
 * finds the required text view by ID, and throws when that view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class LockedBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView lockedText;

  public LockedBinding(
          LinearLayout rootView,
          LinearLayout lockedLayout,
          TextView tvLocked) {
    this.root = rootView;
    this.lockedText = tvLocked;
  }

  public static LockedBinding bind(View rootView) {
    // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException.
    LinearLayout lockedLayout =
        (LinearLayout) rootView;

    int id = R.id.tv_locked;
    TextView tvLocked = rootView.findViewById(id);
    if (tvLocked == null) {
      // The resource name of the missing ID goes into the message, so the error names the view
      // that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    return new LockedBinding(
        (LinearLayout) rootView,
        lockedLayout,
            tvLocked);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
