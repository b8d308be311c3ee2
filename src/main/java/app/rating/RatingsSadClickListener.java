/*
 * Records a sad rating as -1, logs it, and swaps in the sad layout. Its leave-feedback button
 * reports to the target fragment and then dismisses, while its no-thanks button only dismisses.
 */
package app.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.groups.places.EventLogger;

import com.tordatix.helium.R;

public final class RatingsSadClickListener implements View.OnClickListener {
  public final RatingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.getViewModel().ratingListener.onRatingSelected(-1);
    EventLogger instance = EventLogger.INSTANCE;
    final Context requireContext = fragment.requireContext();
    instance.logRate(requireContext, -1);
    fragment.getBinding().ratingContainer.removeAllViews();
    // A new pair of listeners is bound on each click, and both hold this same fragment; inflating
    // with a null root drops the XML root's layout params.
    final View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_ratings_sad, null);
    ((AppCompatButton)inflate.findViewById(R.id.btn_leave_feedback)).setOnClickListener(new RatingsFeedbackClickListener(fragment));
    ((AppCompatButton)inflate.findViewById(R.id.btn_no_thanks)).setOnClickListener(new RatingsNoThanksClickListener(fragment));
    fragment.getBinding().ratingContainer.addView(inflate);
  }

  public RatingsSadClickListener(RatingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
