/*
 * Wraps an inflated fragment_help_center tree. bind finds six views by id: a nested
 * ConstraintLayout, a back button, a LinearLayout, two RecyclerViews and an androidx SearchView.
 * It passes them with the root to the constructor. The fields and getRoot then give callers direct
 * references, and bind is the only place that searches the tree.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_help_center: one final field per view the layout gives an id.
 */
public final class FragmentHelpCenterBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own id, separate from rootView; it is not returned by getRoot.
   */
  public final ConstraintLayout cl;

  public final AppCompatImageButton imgBack;

  public final LinearLayout llFaq;

  public final RecyclerView rvFaqList;

  public final RecyclerView rvSearchList;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView; the view under R.id.svInput
   * must be that class.
   */
  public final SearchView svInput;

  public FragmentHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageButton imgBack,
      @NonNull LinearLayout llFaq,
      @NonNull RecyclerView rvFaqList,
      @NonNull RecyclerView rvSearchList,
      @NonNull SearchView svInput) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgBack = imgBack;
    this.llFaq = llFaq;
    this.rvFaqList = rvFaqList;
    this.rvSearchList = rvSearchList;
    this.svInput = svInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. addView runs only when attachToParent is true, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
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
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw can report the id whose search returned null.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llFaq;
      LinearLayout llFaq = rootView.findViewById(id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.rvFaqList;
      // Both RecyclerView lookups must succeed. If rvFaqList is found and rvSearchList is not,
      // bind stops at rvSearchList and svInput is never searched for.
      RecyclerView rvFaqList = rootView.findViewById(id);
      if (rvFaqList == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.svInput;
      SearchView svInput = rootView.findViewById(id);
      if (svInput == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new FragmentHelpCenterBinding((ConstraintLayout) rootView, cl, imgBack, llFaq, rvFaqList, rvSearchList, svInput);
    }
    // getResourceName returns the package name, then :id/ and the entry name, for example ending
    // in :id/llFaq when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
