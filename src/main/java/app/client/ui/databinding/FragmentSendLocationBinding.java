/*
 * Wraps the fragment_send_location view tree in one object whose final fields point at its views,
 * so callers reach views without their own lookups. The inflate methods build the tree and hand
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up twelve
 * ids in a fixed order and builds the binding only once all of them are found. The constructor
 * just stores what it is given, and getRoot returns the view the lookups started from.
 */
package app.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordatix.helium.R;

/**
 * Binding for fragment_send_location: one final field per view the layout gives an id.
 */
public final class FragmentSendLocationBinding implements ViewBinding {

  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's plain View to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView addressText;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnCancelSearch;

  public final AppCompatButton btnSendPinLocation;

  public final FrameLayout containerMapViewPinLocation;

  public final FrameLayout containerSearchResults;

  public final FloatingActionButton fabMyLocation;

  public final FrameLayout fragmentMapContainer;

  public final ProgressBar progressBar;

  public final RecyclerView rvSearchResults;

  /**
   * Same type as progressBar, and both are passed by position, so swapping them in a constructor
   * call still compiles; only their ids in bind keep them apart.
   */
  public final ProgressBar searchProgress;

  public final SearchView svInputText;

  /**
   * Stores the views without any checks; bind is the path that proves each one exists before
   * calling this.
   */
  public FragmentSendLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressText,
      @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelSearch,
      @NonNull AppCompatButton btnSendPinLocation,
      @NonNull FrameLayout containerMapViewPinLocation,
      @NonNull FrameLayout containerSearchResults,
      @NonNull FloatingActionButton fabMyLocation,
      @NonNull FrameLayout fragmentMapContainer,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSearchResults,
      @NonNull ProgressBar searchProgress,
      @NonNull SearchView svInputText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnCancel = btnCancel;
    this.btnCancelSearch = btnCancelSearch;
    this.btnSendPinLocation = btnSendPinLocation;
    this.containerMapViewPinLocation = containerMapViewPinLocation;
    this.containerSearchResults = containerSearchResults;
    this.fabMyLocation = fabMyLocation;
    this.fragmentMapContainer = fragmentMapContainer;
    this.progressBar = progressBar;
    this.rvSearchResults = rvSearchResults;
    this.searchProgress = searchProgress;
    this.svInputText = svInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent params, and
    // attachToParent has to stay false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the new root rather than the parent, which is what
    // bind needs; the parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_send_location, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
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
  public static FragmentSendLocationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the failing id after a break jumps
    // past the block.
    int id;
    // Each break leaves this block and skips the constructor; the end of the block is never
    // reached normally, because its last statement returns.
    missingId: {
      id = R.id.addressText;
      AppCompatTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      AppCompatButton btnCancelSearch = rootView.findViewById(id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btnSendPinLocation;
      AppCompatButton btnSendPinLocation = rootView.findViewById(id);
      if (btnSendPinLocation == null) {
        break missingId;
      }

      id = R.id.containerMapViewPinLocation;
      FrameLayout containerMapViewPinLocation = rootView.findViewById(id);
      if (containerMapViewPinLocation == null) {
        break missingId;
      }

      id = R.id.containerSearchResults;
      FrameLayout containerSearchResults = rootView.findViewById(id);
      if (containerSearchResults == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      // findViewById's generic result is cast at each assignment, so a view of another class under
      // this id throws ClassCastException before the null check runs.
      FloatingActionButton fabMyLocation = rootView.findViewById(id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.fragmentMapContainer;
      FrameLayout fragmentMapContainer = rootView.findViewById(id);
      if (fragmentMapContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = rootView.findViewById(id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.svInputText;
      SearchView svInputText = rootView.findViewById(id);
      if (svInputText == null) {
        break missingId;
      }

      // The root itself is cast, so bind needs a ConstraintLayout root; any other root class
      // throws ClassCastException even after every lookup succeeded.
      return new FragmentSendLocationBinding((ConstraintLayout) rootView, addressText, btnCancel, btnCancelSearch, btnSendPinLocation, containerMapViewPinLocation, containerSearchResults, fabMyLocation, fragmentMapContainer, progressBar, rvSearchResults, searchProgress, svInputText);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // names the exact view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
