/*
 * Wraps an inflated fragment_blocked_people view tree. The inflate overloads build the tree and
 * pass its root to bind, which finds five child views by id and hands them with the root to the
 * constructor. Callers then reach the root through getRoot and the children through the public
 * final fields. No view is looked up again after bind returns.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_blocked_people: one final field per view the layout gives an id.
 */
public final class FragmentBlockedPeopleBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final RecyclerView blockedPeopleList;

  public final AppCompatImageButton imgBack;

  public final ProgressBar progressView;

  public final AppCompatTextView tvNoData;

  public final AppCompatTextView tvTitle;

  public FragmentBlockedPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blockedPeopleList,
      @NonNull AppCompatImageButton imgBack,
      @NonNull ProgressBar progressView,
      @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blockedPeopleList = blockedPeopleList;
    this.imgBack = imgBack;
    this.progressView = progressView;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent supplies layout parameters, so LayoutInflater drops
    // the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is always inflated unattached, so parent only lends layout parameters and attaching
    // happens by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_blocked_people, parent, false);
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
  public static FragmentBlockedPeopleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.blockedPeopleList;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // type fails the implicit cast here with ClassCastException.
      RecyclerView blockedPeopleList = rootView.findViewById(id);
      if (blockedPeopleList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new FragmentBlockedPeopleBinding((ConstraintLayout) rootView, blockedPeopleList, imgBack, progressView, tvNoData, tvTitle);
    }
    // Example: if blockedPeopleList is found but imgBack is not, id still equals R.id.imgBack, so
    // the message ends with the package name followed by :id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
