/*
 * Closes the rating dialog without notifying a target fragment or recording a rating.
 */
package app.rating;

import android.view.View;

public final class RatingsNoThanksClickListener implements View.OnClickListener {
  public final RatingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.dismiss();
  }

  public RatingsNoThanksClickListener(RatingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
