/*
 * Gives typed access to the four id'd views of the fragment_groups layout. The inflate overloads
 * build the tree and pass its root to bind, which finds each view by id before storing them as
 * final references. The instance keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_groups: one final field per view the layout gives an id.
 */
public final class FragmentGroupsBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnTravel;

  public final AppCompatTextView emptyView;

  public final RecyclerView rvGroupList;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTravel,
      @NonNull AppCompatTextView emptyView,
      @NonNull RecyclerView rvGroupList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnTravel = btnTravel;
    this.emptyView = emptyView;
    this.rvGroupList = rvGroupList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own
    // ConstraintLayout. When attachToParent is true the view is added here instead, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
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
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor, so a missing id never yields an
    // instance. Id is assigned before each lookup, so the throw below names the view that failed.
    missingId: {
      id = R.id.btnTravel;
      AppCompatButton btnTravel = rootView.findViewById(id);
      if (btnTravel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = rootView.findViewById(id);
      if (rvGroupList == null) {
        break missingId;
      }

      // Here the SwipeRefreshLayout is a descendant found by id, not the root, which stays a
      // ConstraintLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentGroupsBinding((ConstraintLayout) rootView, btnTravel, emptyView, rvGroupList, swipeRefreshLayout);
    }
    // Reached only after a break; getResourceName expands id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
