/*
 * Holds the main tabbed screen's bottom navigation, coordinator, list and pager. The constructor
 * takes nine views but keeps only those four plus the root that getRoot returns.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordatix.helium.contact.ConversationsScrollBar;

public final class MainTabsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * ivGallery, appBar, toolbar and scrollBar are accepted but not stored, so they cannot be
     * reached through this object. rootView and coordinator are separate CoordinatorLayout
     * arguments.
     */
    public MainTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView ivGallery,
                            @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNav,
                            @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
                            @NonNull ViewPager2 pager, @NonNull ConversationsScrollBar scrollBar) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.pager = pager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
