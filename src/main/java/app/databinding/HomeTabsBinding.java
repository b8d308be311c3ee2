/*
 * Gives callers direct fields for a tabbed screen: a text view, an action button, the tab strip
 * and a ViewPager2 pager, all under a coordinator-layout root. The class stores what its
 * constructor receives and does no lookups, so a null argument stays null in its field and nothing
 * checks that the views belong to the root.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vanniktech.emoji.EmojiTextView;

public final class HomeTabsBinding implements ViewBinding {

  /**
   * Private, and reachable only through getRoot.
   */
  private final CoordinatorLayout rootView;
  public final EmojiTextView textView;

  public final AppCompatButton actionButton;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  /**
   * Fields take their parameters under other names: textView from itemNewFavoriteTextInfo,
   * actionButton from itemNewFavoriteFavoriteButton, tabLayout from
   * itemNewFavoriteFavoriteContainer. appBarLayout and toolbar are not stored; rootView
   * is kept for getRoot.
   */
  public HomeTabsBinding(CoordinatorLayout rootView, EmojiTextView itemNewFavoriteTextInfo,
      AppBarLayout appBarLayout, AppCompatButton itemNewFavoriteFavoriteButton,
      TabLayout itemNewFavoriteFavoriteContainer, Toolbar toolbar, ViewPager2 pager) {
    this.rootView = rootView;
    this.textView = itemNewFavoriteTextInfo;
    this.actionButton = itemNewFavoriteFavoriteButton;
    this.tabLayout = itemNewFavoriteFavoriteContainer;
    this.pager = pager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
