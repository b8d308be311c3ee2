/*
 * Wraps an inflated fragment_group_vote_confirmation tree. inflate builds it, and bind resolves
 * two buttons, an image view and a text view by id before passing them with the root to the
 * constructor. Callers read the children from the public final fields and the root from getRoot.
 * bind performs the only lookups, and it fails on the first id that is absent.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_group_vote_confirmation: one final field per view the layout gives an id.
 */
public final class FragmentGroupVoteConfirmationBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnCancel;

  /**
   * Typed AppCompatImageView rather than a button type, so the view under R.id.btnClose must be an
   * image view or bind fails the cast.
   */
  public final AppCompatImageView btnClose;

  public final AppCompatButton btnOk;

  public final AppCompatTextView tvPollCandidateText;

  public FragmentGroupVoteConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnOk,
      @NonNull AppCompatTextView tvPollCandidateText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.tvPollCandidateText = tvPollCandidateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupVoteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root's layout_ attributes unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupVoteConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent supplies layout parameters only. Attaching happens below, and
    // with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_group_vote_confirmation, parent, false);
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
  public static FragmentGroupVoteConfirmationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // The implicit cast here throws ClassCastException if the view under this id is not an
      // AppCompatImageView.
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvPollCandidateText;
      AppCompatTextView tvPollCandidateText = rootView.findViewById(id);
      if (tvPollCandidateText == null) {
        break missingId;
      }

      // All four children were found. The root must also be a ConstraintLayout, or the cast
      // throws.
      return new FragmentGroupVoteConfirmationBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnOk, tvPollCandidateText);
    }
    // Example: if btnCancel exists but btnClose does not, the message names id/btnClose, and btnOk
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
