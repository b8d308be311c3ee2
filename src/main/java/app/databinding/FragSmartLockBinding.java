/*
 * Holds typed references to the views of frag_smart_lock: a button, two text views, a back button
 * and a progress bar. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds each required view by id and builds the binding, or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_smart_lock: one final field per view the layout gives an id.
 */
public final class FragSmartLockBinding implements ViewBinding {

  /**
   * Comes from casting the view given to bind, so the layout's top element must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSmartLock;

  public final AppCompatTextView details;

  public final AppCompatTextView detailsExtra;

  public final AppCompatImageButton imgBack;

  public final ProgressBar progressView;

  /**
   * Assigns the references without checks; bind guarantees they are non-null.
   */
  public FragSmartLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSmartLock,
      @NonNull AppCompatTextView details,
      @NonNull AppCompatTextView detailsExtra,
      @NonNull AppCompatImageButton imgBack,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.btnSmartLock = btnSmartLock;
    this.details = details;
    this.detailsExtra = detailsExtra;
    this.imgBack = imgBack;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSmartLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.frag_smart_lock, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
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
  public static FragSmartLockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id at the view that was not
    // found. Checking runs from btnSmartLock down to progressView, so an earlier absent view hides
    // any later ones.
    missingId: {
      id = R.id.btnSmartLock;
      AppCompatButton btnSmartLock = rootView.findViewById(id);
      if (btnSmartLock == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsExtra;
      AppCompatTextView detailsExtra = rootView.findViewById(id);
      if (detailsExtra == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Assignment casts the result to ProgressBar; a different widget under this id throws
      // ClassCastException here.
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // details and detailsExtra share a type, so their order here alone decides which field gets
      // which view.
      return new FragSmartLockBinding((ConstraintLayout) rootView, btnSmartLock, details, detailsExtra, imgBack, progressView);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
