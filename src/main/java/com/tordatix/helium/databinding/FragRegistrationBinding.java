/*
 * Gives typed access to the eight identified views of frag_registration, including an editable
 * name field, a confirm button and a VideoView. Callers either inflate or bind. bind resolves the
 * ids in constructor order and either returns a complete binding or throws before any object is
 * built, so a returned binding never has a null field.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_registration: one final field per view the layout gives an id.
 */
public final class FragRegistrationBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatEditText acetName;

  public final AppCompatTextView actvTerm;

  public final AppCompatImageView imgHeader;

  public final AppCompatTextView txtAge;

  /**
   * txtConfirm is typed AppCompatButton despite its prefix, so callers can treat it as a button
   * without a cast.
   */
  public final AppCompatButton txtConfirm;

  public final AppCompatTextView txtGender;

  public final AppCompatTextView txtSeeking;

  /**
   * The field name differs from its id: this view is found under video_landing.
   */
  public final VideoView videoLanding;

  /**
   * actvTerm, txtAge, txtGender and txtSeeking share the type AppCompatTextView, so the compiler
   * cannot catch these arguments being passed in the wrong order. Keep them aligned with the call
   * in bind.
   */
  public FragRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetName,
      @NonNull AppCompatTextView actvTerm,
      @NonNull AppCompatImageView imgHeader,
      @NonNull AppCompatTextView txtAge,
      @NonNull AppCompatButton txtConfirm,
      @NonNull AppCompatTextView txtGender,
      @NonNull AppCompatTextView txtSeeking,
      @NonNull VideoView videoLanding) {
    this.rootView = rootView;
    this.acetName = acetName;
    this.actvTerm = actvTerm;
    this.imgHeader = imgHeader;
    this.txtAge = txtAge;
    this.txtConfirm = txtConfirm;
    this.txtGender = txtGender;
    this.txtSeeking = txtSeeking;
    this.videoLanding = videoLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for no parent and no attaching. The root then carries no LayoutParams from its
    // XML layout attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The flag is not passed to the inflater, which would otherwise return the parent instead of
    // the new root. Attaching is done afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_registration, parent, false);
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
  public static FragRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acetName;
      AppCompatEditText acetName = rootView.findViewById(id);
      if (acetName == null) {
        break missingId;
      }

      id = R.id.actvTerm;
      AppCompatTextView actvTerm = rootView.findViewById(id);
      if (actvTerm == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.txtAge;
      AppCompatTextView txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatButton txtConfirm = rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtGender;
      AppCompatTextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtSeeking;
      AppCompatTextView txtSeeking = rootView.findViewById(id);
      if (txtSeeking == null) {
        break missingId;
      }

      // This is the last lookup, so a missing video_landing is detected only after the seven
      // earlier views were all found.
      id = R.id.video_landing;
      VideoView videoLanding = rootView.findViewById(id);
      if (videoLanding == null) {
        break missingId;
      }

      return new FragRegistrationBinding((ConstraintLayout) rootView, acetName, actvTerm, imgHeader, txtAge, txtConfirm, txtGender, txtSeeking, videoLanding);
    }
    // Reached only through a break, when id names the view that was absent; getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
