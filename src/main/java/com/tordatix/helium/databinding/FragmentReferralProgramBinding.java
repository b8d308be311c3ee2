/*
 * Wraps an inflated fragment_referral_program tree. bind looks up thirteen children by their
 * snake_case ids and passes them with the root to the constructor. The constructor stores each
 * once, and copies three of them into second fields that point at the same objects. Callers read
 * children through any of these fields and the root through getRoot. Because aliases share
 * objects, a change made through one name is seen through its pair.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_referral_program: one final field per view the layout gives an id, and the
 * send-my-link button and the two groups again under the names the screen's Java consumers use.
 */
public final class FragmentReferralProgramBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnClaimNow;

  public final AppCompatButton btnSendMyLink;

  /** The send-my-link button, which the referral link consumer makes share the link. */
  public final AppCompatButton btnShare;

  /**
   * Typed as plain View, so any view class under R.id.divider5 passes the lookup.
   */
  public final View divider5;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references, so hiding
   * it hides all of them together.
   */
  public final Group grpCounters;

  public final Group grpRewards;

  public final AppCompatImageButton imgBack;

  /** The rewards group, which the referral stats consumer shows or hides. */
  public final Group layoutRewards;

  /** The counters group, which the referral stats consumer shows or hides. */
  public final Group layoutStats;

  /**
   * A RelativeLayout found by its own id inside the ConstraintLayout root; it is not the root.
   */
  public final RelativeLayout nav;

  public final AppCompatTextView tvConfirmed;

  public final AppCompatTextView tvCongrats;

  public final AppCompatTextView tvLabel;

  public final AppCompatTextView tvLabel2;

  public final AppCompatTextView tvLabel3;

  public final AppCompatTextView tvPending;

  public FragmentReferralProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClaimNow,
      @NonNull AppCompatButton btnSendMyLink,
      @NonNull View divider5,
      @NonNull Group grpCounters,
      @NonNull Group grpRewards,
      @NonNull AppCompatImageButton imgBack,
      @NonNull RelativeLayout nav,
      @NonNull AppCompatTextView tvConfirmed,
      @NonNull AppCompatTextView tvCongrats,
      @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvLabel2,
      @NonNull AppCompatTextView tvLabel3,
      @NonNull AppCompatTextView tvPending) {
    this.rootView = rootView;
    this.btnClaimNow = btnClaimNow;
    this.btnSendMyLink = btnSendMyLink;
    // btnShare and btnSendMyLink refer to one button. A listener set through either name replaces
    // one set through the other.
    this.btnShare = btnSendMyLink;
    this.divider5 = divider5;
    this.grpCounters = grpCounters;
    this.grpRewards = grpRewards;
    this.imgBack = imgBack;
    // layoutRewards is grpRewards itself, not a copy, and layoutStats below is grpCounters.
    // Visibility set through either name shows up through both.
    this.layoutRewards = grpRewards;
    this.layoutStats = grpCounters;
    this.nav = nav;
    this.tvConfirmed = tvConfirmed;
    this.tvCongrats = tvCongrats;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. addView runs only when attachToParent is true, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_referral_program, parent, false);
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
  public static FragmentReferralProgramBinding bind(@NonNull View rootView) {
    // Holds the id under search, so after a break it names the first of the thirteen that was not
    // found.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so renaming an id in the
      // layout means changing the R.id reference here, not the field.
      id = R.id.btn_claim_now;
      AppCompatButton btnClaimNow = rootView.findViewById(id);
      if (btnClaimNow == null) {
        break missingId;
      }

      id = R.id.btn_send_my_link;
      AppCompatButton btnSendMyLink = rootView.findViewById(id);
      if (btnSendMyLink == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.grp_counters;
      // The implicit cast throws ClassCastException if the view under R.id.grp_counters is not a
      // Group.
      Group grpCounters = rootView.findViewById(id);
      if (grpCounters == null) {
        break missingId;
      }

      id = R.id.grp_rewards;
      Group grpRewards = rootView.findViewById(id);
      if (grpRewards == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      AppCompatTextView tvConfirmed = rootView.findViewById(id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_congrats;
      AppCompatTextView tvCongrats = rootView.findViewById(id);
      if (tvCongrats == null) {
        break missingId;
      }

      // The three label lookups run in order tv_label, tv_label2, tv_label3. If tv_label2 is
      // missing, the message names it and tv_label3 and tv_pending are skipped.
      id = R.id.tv_label;
      AppCompatTextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      AppCompatTextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      AppCompatTextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      AppCompatTextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      // Only twelve children and the root are passed; the constructor derives the three alias
      // fields from them. The root must be a ConstraintLayout or the cast throws.
      return new FragmentReferralProgramBinding((ConstraintLayout) rootView, btnClaimNow, btnSendMyLink, divider5, grpCounters, grpRewards, imgBack, nav, tvConfirmed, tvCongrats, tvLabel, tvLabel2, tvLabel3, tvPending);
    }
    // Example: with every view present except grp_rewards, id equals R.id.grp_rewards and the
    // message ends with :id/grp_rewards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
