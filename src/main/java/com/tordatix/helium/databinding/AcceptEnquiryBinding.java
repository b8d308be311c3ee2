/*
 * Gives typed access to the views of the accept_enquiry layout in place of repeated lookups.
 * inflate builds the layout, adds it to the parent only when asked, then hands the root to bind.
 * bind finds the two CircleImageView ids and builds the object. The root ConstraintLayout fills
 * both rootView and layoutAcceptEnquiry.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for accept_enquiry: one final field per view the layout gives an id.
 */
public final class AcceptEnquiryBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final CircleImageView civAccept;

  public final CircleImageView civRemove;

  /**
   * The same object as the root, since bind passes the root for both.
   */
  public final ConstraintLayout layoutAcceptEnquiry;

  public AcceptEnquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAccept,
      @NonNull CircleImageView civRemove,
      @NonNull ConstraintLayout layoutAcceptEnquiry) {
    this.rootView = rootView;
    this.civAccept = civAccept;
    this.civRemove = civRemove;
    this.layoutAcceptEnquiry = layoutAcceptEnquiry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptEnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, so the parent only supplies layout params; the add below is the one
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.accept_enquiry, parent, false);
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
  public static AcceptEnquiryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.civAccept;
      CircleImageView civAccept = rootView.findViewById(id);
      if (civAccept == null) {
        break missingId;
      }

      id = R.id.civRemove;
      CircleImageView civRemove = rootView.findViewById(id);
      if (civRemove == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new AcceptEnquiryBinding((ConstraintLayout) rootView, civAccept, civRemove, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
