/*
 * Binds the frag_report layout: six ConstraintLayout groups whose ids start with clReport, plus a
 * Toolbar, all resolved from the layout root. bind walks the ids in a fixed order and builds the
 * binding only when all seven are present. The inflate overloads only create the tree and delegate
 * to bind.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_report: one final field per view the layout gives an id.
 */
public final class FragReportBinding implements ViewBinding {

  /**
   * The root is itself a ConstraintLayout, the same type as the six clReport fields, but it is
   * kept private and returned only by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clReportChat;

  public final ConstraintLayout clReportFake;

  public final ConstraintLayout clReportOther;

  public final ConstraintLayout clReportPhoto;

  public final ConstraintLayout clReportProfile;

  public final ConstraintLayout clReportScam;

  /**
   * The type is androidx.appcompat.widget.Toolbar, so the view under id toolbar must be that
   * class. Any other class throws ClassCastException at the assignment in bind.
   */
  public final Toolbar toolbar;

  /**
   * Six parameters share the type ConstraintLayout, so only their position ties each one to its
   * id. Keep this order identical to the constructor call in bind.
   */
  public FragReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReportChat,
      @NonNull ConstraintLayout clReportFake,
      @NonNull ConstraintLayout clReportOther,
      @NonNull ConstraintLayout clReportPhoto,
      @NonNull ConstraintLayout clReportProfile,
      @NonNull ConstraintLayout clReportScam,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clReportChat = clReportChat;
    this.clReportFake = clReportFake;
    this.clReportOther = clReportOther;
    this.clReportPhoto = clReportPhoto;
    this.clReportProfile = clReportProfile;
    this.clReportScam = clReportScam;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached during inflation, so bind receives the frag_report root. Attaching
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_report, parent, false);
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
  public static FragReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id is found even if it is rootView itself, because findViewById checks
      // the view it is called on before its descendants.
      id = R.id.clReportChat;
      ConstraintLayout clReportChat = rootView.findViewById(id);
      if (clReportChat == null) {
        break missingId;
      }

      id = R.id.clReportFake;
      ConstraintLayout clReportFake = rootView.findViewById(id);
      if (clReportFake == null) {
        break missingId;
      }

      id = R.id.clReportOther;
      ConstraintLayout clReportOther = rootView.findViewById(id);
      if (clReportOther == null) {
        break missingId;
      }

      id = R.id.clReportPhoto;
      ConstraintLayout clReportPhoto = rootView.findViewById(id);
      if (clReportPhoto == null) {
        break missingId;
      }

      id = R.id.clReportProfile;
      ConstraintLayout clReportProfile = rootView.findViewById(id);
      if (clReportProfile == null) {
        break missingId;
      }

      id = R.id.clReportScam;
      ConstraintLayout clReportScam = rootView.findViewById(id);
      if (clReportScam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragReportBinding((ConstraintLayout) rootView, clReportChat, clReportFake, clReportOther, clReportPhoto, clReportProfile, clReportScam, toolbar);
    }
    // Only a failed lookup gets here. id then holds that lookup's id, for example R.id.toolbar
    // when every clReport view exists but the toolbar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
