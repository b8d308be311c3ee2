/*
 * Wraps an inflated fragment_nearby_people tree. inflate builds it, and bind resolves nine
 * children by id in a fixed order: three image views, two text views, a ProgressBar, a
 * RecyclerView, a SwipeRefreshLayout and an edit text. bind passes them with the root into the
 * constructor. Callers use the public final fields for the children and getRoot for the root. No
 * lookup happens after bind.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_nearby_people: one final field per view the layout gives an id.
 */
public final class FragmentNearbyPeopleBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Found under R.id.boostUpgrade; the first lookup bind performs, so a missing one is reported
   * before any other.
   */
  public final AppCompatImageView boostUpgrade;

  public final AppCompatImageView btnBoost;

  public final AppCompatImageView btnTravel;

  public final AppCompatTextView cityText;

  public final AppCompatTextView emptyView;

  public final ProgressBar loadingView;

  public final RecyclerView recyclerView;

  /**
   * Typed SwipeRefreshLayout from androidx.swiperefreshlayout, so the view under
   * R.id.refreshLayout must be that class or a subclass.
   */
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed AppCompatEditText, unlike the two AppCompatTextView fields above; a plain text view
   * under R.id.searchInput fails the cast in bind.
   */
  public final AppCompatEditText searchInput;

  public FragmentNearbyPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView boostUpgrade,
      @NonNull AppCompatImageView btnBoost,
      @NonNull AppCompatImageView btnTravel,
      @NonNull AppCompatTextView cityText,
      @NonNull AppCompatTextView emptyView,
      @NonNull ProgressBar loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.boostUpgrade = boostUpgrade;
    this.btnBoost = btnBoost;
    this.btnTravel = btnTravel;
    this.cityText = cityText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the tree. Attaching is done only on request, and requesting it
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_nearby_people, parent, false);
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
  public static FragmentNearbyPeopleBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups, so after a break it names exactly the one that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. Later ids are never checked once one
      // is missing.
      id = R.id.boostUpgrade;
      AppCompatImageView boostUpgrade = rootView.findViewById(id);
      if (boostUpgrade == null) {
        break missingId;
      }

      id = R.id.btnBoost;
      // findViewById casts implicitly, so a view under R.id.btnBoost that is not an
      // AppCompatImageView throws ClassCastException here rather than reaching the missing-view
      // path.
      AppCompatImageView btnBoost = rootView.findViewById(id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.btnTravel;
      AppCompatImageView btnTravel = rootView.findViewById(id);
      if (btnTravel == null) {
        break missingId;
      }

      id = R.id.cityText;
      AppCompatTextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Example: if the first seven views exist but refreshLayout does not, id equals
      // R.id.refreshLayout at the break and searchInput is skipped.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // Reached only when all nine children are found. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentNearbyPeopleBinding((ConstraintLayout) rootView, boostUpgrade, btnBoost, btnTravel, cityText, emptyView, loadingView, recyclerView, refreshLayout, searchInput);
    }
    // The resource name has the form package:id/entry, so the message ends with, for example,
    // :id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
