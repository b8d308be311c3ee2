package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vanniktech.emoji.EmojiTextView;

public final class HomeTabsBinding implements f.e0.a {
  public final EmojiTextView textView;

  public final AppCompatButton actionButton;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  /**
   * Fields take their parameters under other names: textView from itemNewFavoriteTextInfo,
   * actionButton from itemNewFavoriteFavoriteButton, tabLayout from
   * itemNewFavoriteFavoriteContainer. appBarLayout, toolbar and rootView are not stored.
   */
  public HomeTabsBinding(CoordinatorLayout rootView, EmojiTextView itemNewFavoriteTextInfo,
      AppBarLayout appBarLayout, AppCompatButton itemNewFavoriteFavoriteButton,
      TabLayout itemNewFavoriteFavoriteContainer, Toolbar toolbar, ViewPager2 pager) {
    this.textView = itemNewFavoriteTextInfo;
    this.actionButton = itemNewFavoriteFavoriteButton;
    this.tabLayout = itemNewFavoriteFavoriteContainer;
    this.pager = pager;
  }

}
