/*
 * Holds the views of the dialog_welcome layout behind typed fields. Both inflate overloads build
 * the tree and hand its root to bind, which finds btnAddPhotos and then btnClose before it calls
 * the constructor. getRoot returns the root that bind was given, and no lookups happen after
 * construction.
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
 * Binding for dialog_welcome: one final field per view the layout gives an id.
 */
public final class DialogWelcomeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnAddPhotos;

  public final AppCompatImageView btnClose;

  public DialogWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPhotos,
      @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.btnAddPhotos = btnAddPhotos;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached, so bind gets the layout's own root, because the
    // inflater returns the parent instead when asked to attach. A given parent still supplies
    // LayoutParams, and attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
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
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnAddPhotos;
      AppCompatButton btnAddPhotos = rootView.findViewById(id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when both ids were found.
      return new DialogWelcomeBinding((ConstraintLayout) rootView, btnAddPhotos, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
