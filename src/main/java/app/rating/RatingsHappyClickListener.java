/*
 * Records a happy rating as 1. It notifies the view model's rating listener, logs the event, and
 * replaces the rating container's content with the happy/meh layout as inflated.
 */
package app.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.groups.places.EventLogger;

import com.tordatix.helium.R;

public final class RatingsHappyClickListener implements View.OnClickListener {
  public final RatingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.getViewModel().ratingListener.onRatingSelected(1);
    EventLogger instance = EventLogger.INSTANCE;
    final Context requireContext = fragment.requireContext();
    instance.logRate(requireContext, 1);
    // Clearing first leaves only one result view in the container, even if this fires again.
    fragment.getBinding().ratingContainer.removeAllViews();
    // Inflated with a null root, so the XML root's layout params are dropped and the container's
    // defaults apply.
    fragment.getBinding().ratingContainer.addView(
            LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.layout_ratings_happy_meh, null));
  }

  public RatingsHappyClickListener(RatingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
