/*
 * Gives the frag_ratings layout typed view fields that are set once and never change. Both inflate
 * overloads inflate the layout and end in bind. bind looks up each required view, in order, and
 * builds the binding only if all are present; otherwise it throws with the first absent view's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_ratings: one final field per view the layout gives an id.
 */
public final class FragRatingsBinding implements ViewBinding {

  /**
   * Filled by casting bind's argument, so the layout's top element has to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  /**
   * flHappy, flMeh and flSad are distinct FrameLayouts, each with its own id. tvHappy, tvMeh and
   * tvSad are likewise distinct text views, and every one of them is required by bind.
   */
  public final FrameLayout flHappy;

  public final FrameLayout flMeh;

  public final FrameLayout flSad;

  public final FrameLayout ratingContainer;

  public final AppCompatTextView tvHappy;

  public final AppCompatTextView tvMeh;

  public final AppCompatTextView tvRatingsQuestion;

  public final AppCompatTextView tvSad;

  /**
   * Stores each reference unchecked. bind is the path that ensures none is null.
   */
  public FragRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull FrameLayout flHappy,
      @NonNull FrameLayout flMeh,
      @NonNull FrameLayout flSad,
      @NonNull FrameLayout ratingContainer,
      @NonNull AppCompatTextView tvHappy,
      @NonNull AppCompatTextView tvMeh,
      @NonNull AppCompatTextView tvRatingsQuestion,
      @NonNull AppCompatTextView tvSad) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flHappy = flHappy;
    this.flMeh = flMeh;
    this.flSad = flSad;
    this.ratingContainer = ratingContainer;
    this.tvHappy = tvHappy;
    this.tvMeh = tvMeh;
    this.tvRatingsQuestion = tvRatingsQuestion;
    this.tvSad = tvSad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root bind expects.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.frag_ratings, parent, false);
    // parent must not be null when this is true, because addView is invoked on it.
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
  public static FragRatingsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the failing id, and the return below is
    // skipped. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.flHappy;
      // The found view is cast to FrameLayout on assignment; a different class under this id
      // throws ClassCastException here.
      FrameLayout flHappy = rootView.findViewById(id);
      if (flHappy == null) {
        break missingId;
      }

      id = R.id.flMeh;
      FrameLayout flMeh = rootView.findViewById(id);
      if (flMeh == null) {
        break missingId;
      }

      id = R.id.flSad;
      FrameLayout flSad = rootView.findViewById(id);
      if (flSad == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      FrameLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.tvHappy;
      AppCompatTextView tvHappy = rootView.findViewById(id);
      if (tvHappy == null) {
        break missingId;
      }

      id = R.id.tvMeh;
      AppCompatTextView tvMeh = rootView.findViewById(id);
      if (tvMeh == null) {
        break missingId;
      }

      id = R.id.tvRatingsQuestion;
      AppCompatTextView tvRatingsQuestion = rootView.findViewById(id);
      if (tvRatingsQuestion == null) {
        break missingId;
      }

      id = R.id.tvSad;
      AppCompatTextView tvSad = rootView.findViewById(id);
      if (tvSad == null) {
        break missingId;
      }

      // Four FrameLayouts and four text views are passed next to one another. Their order must
      // match the constructor's parameters, because a swap would compile unnoticed.
      return new FragRatingsBinding((ConstraintLayout) rootView, btnClose, flHappy, flMeh, flSad, ratingContainer, tvHappy, tvMeh, tvRatingsQuestion, tvSad);
    }
    // getResourceName yields the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
