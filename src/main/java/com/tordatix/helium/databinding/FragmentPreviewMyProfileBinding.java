/*
 * Wraps an inflated fragment_preview_my_profile tree. bind finds a button, a text view and a
 * RecyclerView by id, then passes them with the root into the constructor. Callers use the fields
 * and getRoot directly, since every lookup happened once inside bind.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_preview_my_profile: one final field per view the layout gives an id.
 */
public final class FragmentPreviewMyProfileBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnDone;

  /**
   * Looked up as AppCompatTextView, so the view under R.id.editMeNameEt must be that class or a
   * subclass, or bind fails the cast.
   */
  public final AppCompatTextView editMeNameEt;

  public final RecyclerView previewMeRv;

  public FragmentPreviewMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone,
      @NonNull AppCompatTextView editMeNameEt,
      @NonNull RecyclerView previewMeRv) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editMeNameEt = editMeNameEt;
    this.previewMeRv = previewMeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, and with a null parent
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preview_my_profile, parent, false);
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
  public static FragmentPreviewMyProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error names the first id found missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.editMeNameEt;
      AppCompatTextView editMeNameEt = rootView.findViewById(id);
      if (editMeNameEt == null) {
        break missingId;
      }

      id = R.id.previewMeRv;
      RecyclerView previewMeRv = rootView.findViewById(id);
      if (previewMeRv == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentPreviewMyProfileBinding((ConstraintLayout) rootView, btnDone, editMeNameEt, previewMeRv);
    }
    // Example: if btnDone is absent, id is R.id.btnDone, the message ends with :id/btnDone, and
    // the other two are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
