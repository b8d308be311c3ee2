/*
 * Binds the contact_limit layout, giving typed access to its btnGoUnlimited button. inflate
 * inflates without attaching, adds the root to the parent when attachToParent is true, and hands
 * it to bind. bind looks up the button and reuses the ConstraintLayout root for
 * layoutContactLimit.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for contact_limit: one final field per view the layout gives an id.
 */
public final class ContactLimitBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnGoUnlimited;

  /**
   * The same object as rootView, not a separate child view.
   */
  public final ConstraintLayout layoutContactLimit;

  public ContactLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoUnlimited,
      @NonNull ConstraintLayout layoutContactLimit) {
    this.rootView = rootView;
    this.btnGoUnlimited = btnGoUnlimited;
    this.layoutContactLimit = layoutContactLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent only for layout params; the add below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.contact_limit, parent, false);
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
  public static ContactLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first lets the code after the block name btnGoUnlimited if the lookup returns
      // null.
      id = R.id.btnGoUnlimited;
      AppCompatButton btnGoUnlimited = rootView.findViewById(id);
      if (btnGoUnlimited == null) {
        break missingId;
      }

      // The root is cast twice to ConstraintLayout, so any other root type fails here.
      return new ContactLimitBinding((ConstraintLayout) rootView, btnGoUnlimited, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
