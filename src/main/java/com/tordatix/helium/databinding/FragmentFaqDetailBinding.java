/*
 * Wraps an inflated fragment_faq_detail tree. bind finds an image button and three text views by
 * id, in a fixed order, and passes them with the root to the constructor. The resulting object
 * only holds references: getRoot returns the root, and the public fields return the children bound
 * once at creation.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_faq_detail: one final field per view the layout gives an id.
 */
public final class FragmentFaqDetailBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageButton imgBack;

  public final AppCompatTextView tvContactUs;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvSubject;

  public FragmentFaqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgBack,
      @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSubject) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvContactUs = tvContactUs;
    this.tvContent = tvContent;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the tree. Attaching happens only on request, and requesting it
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_faq_detail, parent, false);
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
  public static FragmentFaqDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a break leaves the failing id behind for the
    // error message.
    int id;
    missingId: {
      id = R.id.imgBack;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // Found under R.id.tvContactUs; a view there that is not an AppCompatTextView fails the
      // implicit cast with ClassCastException.
      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null. The root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentFaqDetailBinding((ConstraintLayout) rootView, imgBack, tvContactUs, tvContent, tvSubject);
    }
    // Example: with imgBack and tvContactUs present but tvContent absent, id is R.id.tvContent and
    // tvSubject is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
