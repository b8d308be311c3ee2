/*
 * Binds the item_share_location row's name and address text views to typed fields. The inflate
 * overloads create the row from its layout and delegate to bind. bind checks actvAddress before
 * actvName and constructs the binding only if both are present; otherwise it throws, naming the
 * first missing id.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for item_share_location: one final field per view the layout gives an id.
 */
public final class ItemShareLocationBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView actvAddress;

  public final AppCompatTextView actvName;

  public ItemShareLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAddress,
      @NonNull AppCompatTextView actvName) {
    this.rootView = rootView;
    this.actvAddress = actvAddress;
    this.actvName = actvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container; equivalent to passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params; addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.item_share_location, parent, false);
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
  public static ItemShareLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are missing the error names actvAddress.
      id = R.id.actvAddress;
      AppCompatTextView actvAddress = rootView.findViewById(id);
      if (actvAddress == null) {
        break missingId;
      }

      id = R.id.actvName;
      AppCompatTextView actvName = rootView.findViewById(id);
      if (actvName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type fails here with ClassCastException.
      return new ItemShareLocationBinding((ConstraintLayout) rootView, actvAddress, actvName);
    }
    // Only reached through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
