/*
 * Binds the dialog_traveller layout, exposing its close image and its more button as typed fields.
 * inflate builds the layout unattached, adds the root to the parent only when attachToParent is
 * true, then passes it to bind. bind finds btnClose and then btnMore, and stops at the first one
 * missing. Unlike the layouts whose root also has a field, here the root is reachable only through
 * getRoot.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for dialog_traveller: one final field per view the layout gives an id.
 */
public final class DialogTravellerBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  public final AppCompatButton btnMore;

  public DialogTravellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnMore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the parent to layout params; the add below is the only attach.
    View root = inflater.inflate(R.layout.dialog_traveller, parent, false);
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
  public static DialogTravellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it on the missing view.
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails for any other root type.
      return new DialogTravellerBinding((ConstraintLayout) rootView, btnClose, btnMore);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
