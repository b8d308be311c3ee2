/*
 * Pairs attempt-request-permission emissions with the latest location-enabled flag through
 * BooleanPairCombiner, keeping only true attempts. Since false values are removed before
 * distinctUntilChanged, only the first true ever passes: for attempts true, false, true, just the
 * first true reaches withLatestFrom. That one is also dropped if no flag has been emitted yet.
 */
package app.chat.sendlocation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import kotlin.Unit;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class LocationEnabledTransformer implements ObservableTransformer<Boolean, Unit> {
  public final SendLocationFragment fragment;

  public LocationEnabledTransformer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final ObservableSource<Unit> apply(Observable<Boolean> fnIsLocEnabledSub) {
    SendLocationFragment this$0 = this.fragment;
    Observable<Boolean> distinctUntilChanged = this$0.getAttemptRequestPermissionSub().filter(TrueFilter.INSTANCE).distinctUntilChanged();
    BooleanPairCombiner combiner = new BooleanPairCombiner();
    return distinctUntilChanged.withLatestFrom(fnIsLocEnabledSub, combiner);
  }
}
