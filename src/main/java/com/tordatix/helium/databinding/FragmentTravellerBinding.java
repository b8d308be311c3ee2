/*
 * Holds the views of the fragment_traveller layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves each id in turn and calls the constructor only when all six views were found. bind
 * can also be called directly on a tree inflated elsewhere. The instance keeps no state beyond
 * these references, and getRoot returns the same ConstraintLayout that bind cast from its
 * argument.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_traveller: one final field per view the layout gives an id.
 */
public final class FragmentTravellerBinding implements ViewBinding {

  /**
   * Only reachable through getRoot, which the ViewBinding interface requires.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  public final ConstraintLayout cl;

  public final LinearLayout llPreviousLocations;

  public final RecyclerView rvLocationSuggestion;

  public final RecyclerView rvPreviousLocations;

  public final SearchView svInput;

  public FragmentTravellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout cl,
      @NonNull LinearLayout llPreviousLocations,
      @NonNull RecyclerView rvLocationSuggestion,
      @NonNull RecyclerView rvPreviousLocations,
      @NonNull SearchView svInput) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cl = cl;
    this.llPreviousLocations = llPreviousLocations;
    this.rvLocationSuggestion = rvLocationSuggestion;
    this.rvPreviousLocations = rvPreviousLocations;
    this.svInput = svInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravellerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params; the root is attached by
    // hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_traveller, parent, false);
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
  public static FragmentTravellerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order; for example, if both cl and svInput are absent, the error
      // names cl because it is checked first.
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.llPreviousLocations;
      LinearLayout llPreviousLocations = rootView.findViewById(id);
      if (llPreviousLocations == null) {
        break missingId;
      }

      id = R.id.rvLocationSuggestion;
      RecyclerView rvLocationSuggestion = rootView.findViewById(id);
      if (rvLocationSuggestion == null) {
        break missingId;
      }

      id = R.id.rvPreviousLocations;
      RecyclerView rvPreviousLocations = rootView.findViewById(id);
      if (rvPreviousLocations == null) {
        break missingId;
      }

      id = R.id.svInput;
      SearchView svInput = rootView.findViewById(id);
      if (svInput == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentTravellerBinding((ConstraintLayout) rootView, btnClose, cl, llPreviousLocations, rvLocationSuggestion, rvPreviousLocations, svInput);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
