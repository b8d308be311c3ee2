/*
 * Wraps the dialog_instant_signup layout in typed, final view references. inflate produces the
 * root and hands it to bind. bind finds each required view by id, in a fixed order, and either
 * builds the binding from all of them or throws naming the first view it could not find. getRoot
 * returns the ConstraintLayout root for adding to a dialog or parent.
 */
package app.databinding;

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
 * Binding for dialog_instant_signup: one final field per view the layout gives an id.
 */
public final class DialogInstantSignupBinding implements ViewBinding {

  /**
   * bind casts its argument into this field, so a layout whose top element is not a
   * ConstraintLayout fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  public final AppCompatButton btnNo;

  public final AppCompatButton btnProceed;

  public final AppCompatTextView description;

  public final AppCompatTextView header;

  public final AppCompatTextView title;

  /**
   * Assigns the seven references without checking them. Calling bind instead guarantees all are
   * non-null.
   */
  public DialogInstantSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnProceed,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnProceed = btnProceed;
    this.description = description;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstantSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstantSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attachToRoot is false so that bind receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.dialog_instant_signup, parent, false);
    // parent must be non-null whenever this branch runs, since addView is called on it directly.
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
  public static DialogInstantSignupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id pointing at the view that was not found. If btnNo and title were both
    // absent, only btnNo would be reported, because it is checked first.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNo;
      // The assignment casts the found view; an AppCompatButton id that holds another widget class
      // throws ClassCastException here.
      AppCompatButton btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Three AppCompatTextView arguments sit side by side, so their order must match the
      // constructor's parameter order. A swap would compile.
      return new DialogInstantSignupBinding((ConstraintLayout) rootView, btnClose, btnNo, btnProceed, description, header, title);
    }
    // Reached only by a break from the labeled block. getResourceName gives the package:type/entry
    // form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
