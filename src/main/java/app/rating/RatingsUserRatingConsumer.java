/*
 * Pushes a Me object's user rating into the view model's userRating stream; a null Me or a null
 * rating emits nothing.
 */
package app.rating;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

public final class RatingsUserRatingConsumer implements Consumer<Me> {
  public final UserRatingViewModel viewModel;

  @Override
  public final void accept(Me me) {
    if (me != null) {
      final Number userRating = me.getUserRating();
      if (userRating != null) {
        // intValue truncates, so a Double of 4.7 would emit 4.
        viewModel.userRating.onNext(userRating.intValue());
      }
    }
  }

  public RatingsUserRatingConsumer(UserRatingViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
