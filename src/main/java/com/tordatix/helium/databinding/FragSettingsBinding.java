/*
 * Exposes the frag_settings screen as typed fields: two buttons, a run of AppCompatTextView rows,
 * ten SwitchCompat toggles and three more text views. inflate builds the tree, and bind looks up
 * all twenty-five ids in the order the fields are declared, failing at the first absent one. On
 * success the constructor receives the views in that same order. The binding keeps no other state
 * and does no later lookups, so each field refers to the view found at bind time for as long as
 * the binding lives.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_settings: one final field per view the layout gives an id.
 */
public final class FragSettingsBinding implements ViewBinding {

  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnDeleteAccount;

  public final AppCompatButton btnDone;

  /**
   * The fields starting with et are all AppCompatTextView: ten in a row, from etBlockedPeople to
   * etTips.
   */
  public final AppCompatTextView etBlockedPeople;

  public final AppCompatTextView etContactUs;

  public final AppCompatTextView etHeliumPlus;

  public final AppCompatTextView etHelp;

  public final AppCompatTextView etLogout;

  public final AppCompatTextView etPrivacyPolicy;

  public final AppCompatTextView etReferralProgram;

  public final AppCompatTextView etSmartLock;

  public final AppCompatTextView etTermOfService;

  public final AppCompatTextView etTips;

  /**
   * Ten SwitchCompat fields follow, from swNotificationMessages to swPrivacyShowLocation. All are
   * resolved by bind and are never null in a returned binding.
   */
  public final SwitchCompat swNotificationMessages;

  public final SwitchCompat swNotificationNearbyBoosts;

  public final SwitchCompat swNotificationNewMatch;

  public final SwitchCompat swNotificationVisitedGroups;

  public final SwitchCompat swPhotoBlur;

  public final SwitchCompat swPrivacyAllowMiniVideoCall;

  public final SwitchCompat swPrivacyAllowVoiceCall;

  public final SwitchCompat swPrivacyRestrictCountry;

  public final SwitchCompat swPrivacyShowAge;

  public final SwitchCompat swPrivacyShowLocation;

  /**
   * tvAge and txtAge are two separate views with distinct ids, and bind requires both.
   */
  public final AppCompatTextView tvAge;

  public final AppCompatTextView txtAge;

  public final AppCompatTextView txtGender;

  /**
   * Order matters here. Thirteen AppCompatTextView and ten SwitchCompat parameters sit in runs of
   * the same type, so a transposed pair still compiles but wires fields to the wrong views. Match
   * the argument list in bind exactly.
   */
  public FragSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeleteAccount,
      @NonNull AppCompatButton btnDone,
      @NonNull AppCompatTextView etBlockedPeople,
      @NonNull AppCompatTextView etContactUs,
      @NonNull AppCompatTextView etHeliumPlus,
      @NonNull AppCompatTextView etHelp,
      @NonNull AppCompatTextView etLogout,
      @NonNull AppCompatTextView etPrivacyPolicy,
      @NonNull AppCompatTextView etReferralProgram,
      @NonNull AppCompatTextView etSmartLock,
      @NonNull AppCompatTextView etTermOfService,
      @NonNull AppCompatTextView etTips,
      @NonNull SwitchCompat swNotificationMessages,
      @NonNull SwitchCompat swNotificationNearbyBoosts,
      @NonNull SwitchCompat swNotificationNewMatch,
      @NonNull SwitchCompat swNotificationVisitedGroups,
      @NonNull SwitchCompat swPhotoBlur,
      @NonNull SwitchCompat swPrivacyAllowMiniVideoCall,
      @NonNull SwitchCompat swPrivacyAllowVoiceCall,
      @NonNull SwitchCompat swPrivacyRestrictCountry,
      @NonNull SwitchCompat swPrivacyShowAge,
      @NonNull SwitchCompat swPrivacyShowLocation,
      @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView txtAge,
      @NonNull AppCompatTextView txtGender) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDone = btnDone;
    this.etBlockedPeople = etBlockedPeople;
    this.etContactUs = etContactUs;
    this.etHeliumPlus = etHeliumPlus;
    this.etHelp = etHelp;
    this.etLogout = etLogout;
    this.etPrivacyPolicy = etPrivacyPolicy;
    this.etReferralProgram = etReferralProgram;
    this.etSmartLock = etSmartLock;
    this.etTermOfService = etTermOfService;
    this.etTips = etTips;
    this.swNotificationMessages = swNotificationMessages;
    this.swNotificationNearbyBoosts = swNotificationNearbyBoosts;
    this.swNotificationNewMatch = swNotificationNewMatch;
    this.swNotificationVisitedGroups = swNotificationVisitedGroups;
    this.swPhotoBlur = swPhotoBlur;
    this.swPrivacyAllowMiniVideoCall = swPrivacyAllowMiniVideoCall;
    this.swPrivacyAllowVoiceCall = swPrivacyAllowVoiceCall;
    this.swPrivacyRestrictCountry = swPrivacyRestrictCountry;
    this.swPrivacyShowAge = swPrivacyShowAge;
    this.swPrivacyShowLocation = swPrivacyShowLocation;
    this.tvAge = tvAge;
    this.txtAge = txtAge;
    this.txtGender = txtGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML layout attributes and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, because the inflater would then return the parent instead of the
    // frag_settings root that bind needs.
    View root = inflater.inflate(R.layout.frag_settings, parent, false);
    if (attachToParent) {
      // Attaches by hand; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static FragSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is the only state carried from the block to the
    // error path below.
    int id;
    missingId: {
      // Checks run top to bottom in field order, so when several ids are absent the message names
      // the first. If swPhotoBlur and tvAge are both missing, it reports swPhotoBlur.
      id = R.id.btnDeleteAccount;
      AppCompatButton btnDeleteAccount = rootView.findViewById(id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etBlockedPeople;
      AppCompatTextView etBlockedPeople = rootView.findViewById(id);
      if (etBlockedPeople == null) {
        break missingId;
      }

      id = R.id.etContactUs;
      AppCompatTextView etContactUs = rootView.findViewById(id);
      if (etContactUs == null) {
        break missingId;
      }

      id = R.id.etHeliumPlus;
      AppCompatTextView etHeliumPlus = rootView.findViewById(id);
      if (etHeliumPlus == null) {
        break missingId;
      }

      id = R.id.etHelp;
      AppCompatTextView etHelp = rootView.findViewById(id);
      if (etHelp == null) {
        break missingId;
      }

      id = R.id.etLogout;
      AppCompatTextView etLogout = rootView.findViewById(id);
      if (etLogout == null) {
        break missingId;
      }

      id = R.id.etPrivacyPolicy;
      AppCompatTextView etPrivacyPolicy = rootView.findViewById(id);
      if (etPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.etReferralProgram;
      AppCompatTextView etReferralProgram = rootView.findViewById(id);
      if (etReferralProgram == null) {
        break missingId;
      }

      id = R.id.etSmartLock;
      AppCompatTextView etSmartLock = rootView.findViewById(id);
      if (etSmartLock == null) {
        break missingId;
      }

      id = R.id.etTermOfService;
      AppCompatTextView etTermOfService = rootView.findViewById(id);
      if (etTermOfService == null) {
        break missingId;
      }

      id = R.id.etTips;
      AppCompatTextView etTips = rootView.findViewById(id);
      if (etTips == null) {
        break missingId;
      }

      // The switch lookups start here. The assignment from findViewById throws ClassCastException
      // if the view under this id is not a SwitchCompat, and the null checks do not catch that.
      id = R.id.swNotificationMessages;
      SwitchCompat swNotificationMessages = rootView.findViewById(id);
      if (swNotificationMessages == null) {
        break missingId;
      }

      id = R.id.swNotificationNearbyBoosts;
      SwitchCompat swNotificationNearbyBoosts = rootView.findViewById(id);
      if (swNotificationNearbyBoosts == null) {
        break missingId;
      }

      id = R.id.swNotificationNewMatch;
      SwitchCompat swNotificationNewMatch = rootView.findViewById(id);
      if (swNotificationNewMatch == null) {
        break missingId;
      }

      id = R.id.swNotificationVisitedGroups;
      SwitchCompat swNotificationVisitedGroups = rootView.findViewById(id);
      if (swNotificationVisitedGroups == null) {
        break missingId;
      }

      id = R.id.swPhotoBlur;
      SwitchCompat swPhotoBlur = rootView.findViewById(id);
      if (swPhotoBlur == null) {
        break missingId;
      }

      id = R.id.swPrivacyAllowMiniVideoCall;
      SwitchCompat swPrivacyAllowMiniVideoCall = rootView.findViewById(id);
      if (swPrivacyAllowMiniVideoCall == null) {
        break missingId;
      }

      id = R.id.swPrivacyAllowVoiceCall;
      SwitchCompat swPrivacyAllowVoiceCall = rootView.findViewById(id);
      if (swPrivacyAllowVoiceCall == null) {
        break missingId;
      }

      id = R.id.swPrivacyRestrictCountry;
      SwitchCompat swPrivacyRestrictCountry = rootView.findViewById(id);
      if (swPrivacyRestrictCountry == null) {
        break missingId;
      }

      id = R.id.swPrivacyShowAge;
      SwitchCompat swPrivacyShowAge = rootView.findViewById(id);
      if (swPrivacyShowAge == null) {
        break missingId;
      }

      id = R.id.swPrivacyShowLocation;
      SwitchCompat swPrivacyShowLocation = rootView.findViewById(id);
      if (swPrivacyShowLocation == null) {
        break missingId;
      }

      // tvAge is looked up before txtAge, so if both are missing the report names tvAge.
      id = R.id.tvAge;
      AppCompatTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.txtAge;
      AppCompatTextView txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      // This is the last of the twenty-five lookups, so a layout missing only txtGender fails
      // after every other view has been resolved.
      id = R.id.txtGender;
      AppCompatTextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast to ConstraintLayout, which throws
      // if bind was handed another type of view.
      return new FragSettingsBinding((ConstraintLayout) rootView, btnDeleteAccount, btnDone, etBlockedPeople, etContactUs, etHeliumPlus, etHelp, etLogout, etPrivacyPolicy, etReferralProgram, etSmartLock, etTermOfService, etTips, swNotificationMessages, swNotificationNearbyBoosts, swNotificationNewMatch, swNotificationVisitedGroups, swPhotoBlur, swPrivacyAllowMiniVideoCall, swPrivacyAllowVoiceCall, swPrivacyRestrictCountry, swPrivacyShowAge, swPrivacyShowLocation, tvAge, txtAge, txtGender);
    }
    // Converts the saved id to a package:type/entry name, such as one ending in id/txtGender,
    // which the exception message appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
