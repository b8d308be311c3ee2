/*
 * Collects the six identified views of frag_contact_us behind typed fields. Inflation always goes
 * through bind. bind looks the views up from the root in the fixed order btn_send_email, details,
 * img_back, ll_reference, nav, tv_reference, and builds the binding only if none of them is
 * absent.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_contact_us: one final field per view the layout gives an id.
 */
public final class FragContactUsBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnSendEmail;

  public final AppCompatTextView details;

  public final AppCompatImageButton imgBack;

  public final LinearLayout llReference;

  public final RelativeLayout nav;

  public final AppCompatTextView tvReference;

  /**
   * Parameter order is the one bind uses. details and tvReference are both AppCompatTextView, so
   * exchanging them would compile yet swap the two fields.
   */
  public FragContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSendEmail,
      @NonNull AppCompatTextView details,
      @NonNull AppCompatImageButton imgBack,
      @NonNull LinearLayout llReference,
      @NonNull RelativeLayout nav,
      @NonNull AppCompatTextView tvReference) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.details = details;
    this.imgBack = imgBack;
    this.llReference = llReference;
    this.nav = nav;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root itself. Attaching, if asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_contact_us, parent, false);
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
  public static FragContactUsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. After a break it still holds the failing id, which the
    // code after the block turns into a name.
    int id;
    missingId: {
      id = R.id.btn_send_email;
      AppCompatButton btnSendEmail = rootView.findViewById(id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = rootView.findViewById(id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      AppCompatTextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here after every lookup has passed.
      return new FragContactUsBinding((ConstraintLayout) rootView, btnSendEmail, details, imgBack, llReference, nav, tvReference);
    }
    // For example, if only nav is absent, id still equals R.id.nav and the message ends with that
    // entry's name, id/nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
