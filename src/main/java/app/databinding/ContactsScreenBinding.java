/*
 * Holds the views of a contacts screen under a CoordinatorLayout for view binding: an emoji
 * subtitle, a divider, a search input, two tag containers, header and footer layouts, and a
 * toolbar. The constructor keeps those nine views as public final fields. getRoot returns the
 * CoordinatorLayout, typed so that callers need no cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tordatix.helium.customviews.mytags.DrawableClickableEditText;
import com.tordatix.helium.customviews.mytags.TagContainerLayout;
import com.vanniktech.emoji.EmojiTextView;

public final class ContactsScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final EmojiTextView subtitleEmoji;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawableClickableEditText searchInput;

  @NonNull
  public final TagContainerLayout tagsContainer;

  /**
   * Both tag fields are TagContainerLayout, so a caller must choose between them by field name
   * rather than by type.
   */
  @NonNull
  public final TagContainerLayout selectedTags;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Toolbar toolbar;

  public ContactsScreenBinding(@NonNull CoordinatorLayout root,
      @NonNull EmojiTextView subtitleEmoji, @NonNull AppBarLayout layout, @NonNull View divider,
      @NonNull DrawableClickableEditText searchInput, @NonNull TagContainerLayout tagsContainer,
      @NonNull TagContainerLayout selectedTags, @NonNull ImageView imageView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.root = root;
    this.subtitleEmoji = subtitleEmoji;
    this.divider = divider;
    this.searchInput = searchInput;
    this.tagsContainer = tagsContainer;
    this.selectedTags = selectedTags;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
  }

  /**
   * The covariant return hands back the root that was passed first, already typed as a
   * CoordinatorLayout.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
