/*
 * Binds item_user_profile_tags: a LinearLayout root containing another LinearLayout and a TagView.
 * inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind finds
 * tagLayout, then tagView, and throws naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cunoraz.tagview.TagView;
import com.tordatix.helium.R;

/**
 * Binding for item_user_profile_tags: one final field per view the layout gives an id.
 */
public final class ItemUserProfileTagsBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Looked up by id under the root. Since findViewById also matches the view it is called on, this
   * is a separate LinearLayout unless the root itself carries this id.
   */
  public final LinearLayout tagLayout;

  public final TagView tagView;

  public ItemUserProfileTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagLayout,
      @NonNull TagView tagView) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_profile_tags, parent, false);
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
  public static ItemUserProfileTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagLayout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagView;
      // Reached only when tagLayout was found. The TagView type is inferred from the variable, so
      // another view class with this id throws ClassCastException.
      TagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      return new ItemUserProfileTagsBinding((LinearLayout) rootView, tagLayout, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
