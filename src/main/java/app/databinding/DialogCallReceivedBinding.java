/*
 * Binds the dialog_call_received layout, whose root is a RelativeLayout, to six fields. inflate
 * creates the tree and passes its root to bind. bind looks up the ids in a set order and
 * constructs the binding only once all are found, casting the root to RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for dialog_call_received: one final field per view the layout gives an id.
 */
public final class DialogCallReceivedBinding implements ViewBinding {

  /**
   * Typed as RelativeLayout, which getRoot returns in place of ViewBinding's plain View.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton btnAccept;

  /**
   * Held as an AppCompatImageView, not a button; bind only needs the view under this id to be of
   * that class or a subclass.
   */
  public final AppCompatImageView btnClose;

  public final AppCompatButton btnNotNow;

  public final AppCompatTextView description;

  /**
   * findViewById searches every descendant, so it does not matter how deep below the
   * RelativeLayout root this Guideline sits.
   */
  public final Guideline guideline;

  public final AppCompatImageView icon;

  public DialogCallReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAccept,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnNotNow,
      @NonNull AppCompatTextView description,
      @NonNull Guideline guideline,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.btnNotNow = btnNotNow;
    this.description = description;
    this.guideline = guideline;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_received, parent, false);
    // A true attachToParent with a null parent throws at addView.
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
  public static DialogCallReceivedBinding bind(@NonNull View rootView) {
    // Carries the last id tried out of the labelled block, for the failure message.
    int id;
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      AppCompatButton btnNotNow = rootView.findViewById(id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; if the layout's root class changes, this throws
      // ClassCastException even when every child was found.
      return new DialogCallReceivedBinding((RelativeLayout) rootView, btnAccept, btnClose, btnNotNow, description, guideline, icon);
    }
    // Example: a layout without icon passes the first five lookups, breaks with id set to
    // R.id.icon, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
