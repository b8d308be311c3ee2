/*
 * Inflates or wraps the traveller dialog layout and exposes its RelativeLayout root and three
 * controls as final fields. Both inflate overloads lead into bind, which resolves each view by id
 * in a fixed order. It builds the instance only when all three are found, and otherwise throws
 * before any object exists. The fields never change, so one binding stays tied to the view tree it
 * was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_traveller_dialog: one final field per view the layout gives an id.
 */
public final class FragmentTravellerDialogBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton btnChangeLocation;

  public final AppCompatImageView btnClose;

  public final AppCompatButton btnStopTravelling;

  public FragmentTravellerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChangeLocation,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnStopTravelling) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.btnClose = btnClose;
    this.btnStopTravelling = btnStopTravelling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravellerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravellerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated layout itself rather than the parent,
    // while a non-null parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_traveller_dialog, parent, false);
    // Attaching needs a non-null parent: attachToParent true with a null parent throws
    // NullPointerException at addView.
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
  public static FragmentTravellerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_change_location;
      AppCompatButton btnChangeLocation = rootView.findViewById(id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_stop_travelling;
      AppCompatButton btnStopTravelling = rootView.findViewById(id);
      if (btnStopTravelling == null) {
        break missingId;
      }

      return new FragmentTravellerDialogBinding((RelativeLayout) rootView, btnChangeLocation, btnClose, btnStopTravelling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
