/*
 * Wraps an inflated fragment_home_nav tree whose root is a CoordinatorLayout. bind looks up three
 * children by id and passes the root twice to the constructor: once as the root and once as the
 * coordinator field. Callers read the bottom navigation, the RecyclerView and the ViewPager2 from
 * fields, and the root from getRoot or coordinator.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordatix.helium.R;

/**
 * Binding for fragment_home_nav: one final field per view the layout gives an id.
 */
public final class FragmentHomeNavBinding implements ViewBinding {

  private final CoordinatorLayout rootView;

  public final BottomNavigationView bottomNavView;

  /**
   * The same object as rootView, since bind passes the root for both. bind never searches for it
   * by id.
   */
  public final CoordinatorLayout coordinator;

  public final RecyclerView rvConversations;

  public final ViewPager2 viewPagerHome;

  public FragmentHomeNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView rvConversations,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.coordinator = coordinator;
    this.rvConversations = rvConversations;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_nav, parent, false);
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
  public static FragmentHomeNavBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves the missing view's id for the message.
    int id;
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.rvConversations;
      RecyclerView rvConversations = rootView.findViewById(id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager2 viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // Both casts apply to the same root, which must be a CoordinatorLayout. Otherwise the first
      // cast throws ClassCastException after the three lookups succeed.
      return new FragmentHomeNavBinding((CoordinatorLayout) rootView, bottomNavView, (CoordinatorLayout) rootView, rvConversations, viewPagerHome);
    }
    // Example: if bottomNavView is found but rvConversations is not, the message names
    // id/rvConversations and viewPagerHome is not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
