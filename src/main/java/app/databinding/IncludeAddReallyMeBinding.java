/*
 * Binds include_add_really_me, a ConstraintLayout with an instruction text, an add button and a
 * banner view. bind looks up three of the four views by id in order and reuses the root for the
 * fourth field, so layoutAddReallyMe and getRoot return the same object. inflate only creates the
 * tree, attaches it when asked, and defers to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for include_add_really_me: one final field per view the layout gives an id.
 */
public final class IncludeAddReallyMeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView actvReallyMeInstruction;

  public final AppCompatButton btnAddReallyMe;

  /**
   * Set from the root itself rather than from a lookup, so its id is never checked and it always
   * equals rootView.
   */
  public final ConstraintLayout layoutAddReallyMe;

  /**
   * Typed as plain View, so no narrower cast is applied and any view carrying this id is accepted.
   */
  public final View verifyBanner;

  public IncludeAddReallyMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvReallyMeInstruction,
      @NonNull AppCompatButton btnAddReallyMe,
      @NonNull ConstraintLayout layoutAddReallyMe,
      @NonNull View verifyBanner) {
    this.rootView = rootView;
    this.actvReallyMeInstruction = actvReallyMeInstruction;
    this.btnAddReallyMe = btnAddReallyMe;
    this.layoutAddReallyMe = layoutAddReallyMe;
    this.verifyBanner = verifyBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddReallyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddReallyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_add_really_me, parent, false);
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
  public static IncludeAddReallyMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actvReallyMeInstruction;
      AppCompatTextView actvReallyMeInstruction = rootView.findViewById(id);
      if (actvReallyMeInstruction == null) {
        break missingId;
      }

      id = R.id.btnAddReallyMe;
      AppCompatButton btnAddReallyMe = rootView.findViewById(id);
      if (btnAddReallyMe == null) {
        break missingId;
      }

      id = R.id.verifyBanner;
      View verifyBanner = rootView.findViewById(id);
      if (verifyBanner == null) {
        break missingId;
      }

      // rootView is cast and passed twice, once as the root and once as layoutAddReallyMe. A root
      // that is not a ConstraintLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new IncludeAddReallyMeBinding((ConstraintLayout) rootView, actvReallyMeInstruction, btnAddReallyMe, (ConstraintLayout) rootView, verifyBanner);
    }
    // For example, if btnAddReallyMe is absent, the break leaves id at R.id.btnAddReallyMe and
    // verifyBanner is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
