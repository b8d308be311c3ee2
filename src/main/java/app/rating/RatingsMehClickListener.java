/*
 * Records a neutral rating as 0 through the same listener and logger as the happy path. It then
 * reuses the happy/meh layout, replacing its smiley and both text lines before adding it to the
 * emptied rating container.
 */
package app.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.groups.places.EventLogger;

import com.tordatix.helium.R;

public final class RatingsMehClickListener implements View.OnClickListener {
  public final RatingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.getViewModel().ratingListener.onRatingSelected(0);
    EventLogger instance = EventLogger.INSTANCE;
    final Context requireContext = fragment.requireContext();
    instance.logRate(requireContext, 0);
    fragment.getBinding().ratingContainer.removeAllViews();
    // The texts are changed before addView, so the layout is never attached with its default happy
    // content.
    final View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_ratings_happy_meh, null);
    ((TextView)inflate.findViewById(R.id.tv_smiley)).setText("\ud83d\ude10");
    ((TextView)inflate.findViewById(R.id.tv_line1)).setText(fragment.getString(R.string.ratings_got_it));
    ((TextView)inflate.findViewById(R.id.tv_line2)).setText(fragment.getString(R.string.ratings_thanks_letting_us_know));
    fragment.getBinding().ratingContainer.addView(inflate);
  }

  public RatingsMehClickListener(RatingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
