/*
 * View binding for the my-tags screen. Both inflate methods build the layout and hand its root to
 * bind, which finds each view by id and passes them all to the constructor. Every view is
 * required, so a constructed binding holds no null field; getRoot returns the layout's root
 * CoordinatorLayout.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.mytags.DrawableClickableEditText;
import com.tordatix.helium.customviews.mytags.TagContainerLayout;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Binding for fragment_my_tags: one final field per view the layout gives an id.
 */
public final class FragmentMyTagsBinding implements ViewBinding {

  /**
   * The layout's root, exposed through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatTextView emptyState;

  public final DrawableClickableEditText searchInput;

  public final TagContainerLayout selectedTags;

  public final EmojiTextView subtitleEmoji;

  public final TagContainerLayout tagsContainer;

  public final Toolbar toolbar;

  public FragmentMyTagsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView emptyState,
      @NonNull DrawableClickableEditText searchInput,
      @NonNull TagContainerLayout selectedTags,
      @NonNull EmojiTextView subtitleEmoji,
      @NonNull TagContainerLayout tagsContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.searchInput = searchInput;
    this.selectedTags = selectedTags;
    this.subtitleEmoji = subtitleEmoji;
    this.tagsContainer = tagsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's own layout attributes get no parent to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only to build the root's layout params; the view is added to it below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the view lookups for both inflate paths.
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static FragmentMyTagsBinding bind(@NonNull View rootView) {
    // Always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this labeled block to the exception after it; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.emptyState;
      AppCompatTextView emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.searchInput;
      DrawableClickableEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.selectedTags;
      TagContainerLayout selectedTags = rootView.findViewById(id);
      if (selectedTags == null) {
        break missingId;
      }

      id = R.id.subtitleEmoji;
      EmojiTextView subtitleEmoji = rootView.findViewById(id);
      if (subtitleEmoji == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagContainerLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentMyTagsBinding((CoordinatorLayout) rootView, emptyState, searchInput, selectedTags, subtitleEmoji, tagsContainer, toolbar);
    }
    // getResourceName gives the full package:id/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
