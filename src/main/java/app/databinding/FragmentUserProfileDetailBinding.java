/*
 * Wraps the user profile detail layout: a ConstraintLayout root holding a SwipeRefreshLayout, a
 * RecyclerView and a text view, each kept in a final field. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind finds the
 * three views by id and constructs the binding only once all are present. Callers then reach the
 * views through the fields and the whole tree through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_user_profile_detail: one final field per view the layout gives an id.
 */
public final class FragmentUserProfileDetailBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rvProfilePhotos;

  public final AppCompatTextView tvLockedByAdminMessage;

  public FragmentUserProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvProfilePhotos,
      @NonNull AppCompatTextView tvLockedByAdminMessage) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvProfilePhotos = rvProfilePhotos;
    this.tvLockedByAdminMessage = tvLockedByAdminMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile_detail, parent, false);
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
  public static FragmentUserProfileDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so on a break it still names the view that was not found. For
    // example, a layout lacking rvProfilePhotos leaves id at R.id.rvProfilePhotos, and the message
    // reports that resource name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvProfilePhotos;
      RecyclerView rvProfilePhotos = rootView.findViewById(id);
      if (rvProfilePhotos == null) {
        break missingId;
      }

      id = R.id.tvLockedByAdminMessage;
      AppCompatTextView tvLockedByAdminMessage = rootView.findViewById(id);
      if (tvLockedByAdminMessage == null) {
        break missingId;
      }

      return new FragmentUserProfileDetailBinding((ConstraintLayout) rootView, refreshLayout, rvProfilePhotos, tvLockedByAdminMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
