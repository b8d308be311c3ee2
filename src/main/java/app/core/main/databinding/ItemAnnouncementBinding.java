/*
 * Holds the item_announcement root and its single btnMore view for the caller. inflate builds the
 * tree and passes its root to bind, and bind can also wrap a tree inflated elsewhere; the binding
 * is only constructed once btnMore is found.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for item_announcement: one final field per view the layout gives an id.
 */
public final class ItemAnnouncementBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnMore;

  public ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout_ attributes become params for
    // that parent while inflate still returns the root; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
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
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMore;
      AppCompatButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another class throws
      // ClassCastException even though btnMore was found.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
