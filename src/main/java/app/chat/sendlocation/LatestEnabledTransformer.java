/*
 * Pairs each emission of the fragment's attempt-request-permission subject with the latest
 * location-enabled flag, through BooleanPairCombinerAlt. Under withLatestFrom, subject emissions
 * that arrive before the flag stream has emitted anything are dropped. Unlike
 * LocationEnabledTransformer, no attempt values are filtered out here.
 */
package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

import java.util.Objects;


public final class LatestEnabledTransformer implements ObservableTransformer<Boolean, Unit> {
  public final SendLocationFragment fragment;

  public LatestEnabledTransformer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final ObservableSource<Unit> apply(Observable<Boolean> fnIsLocEnabledSub) {
    SendLocationFragment this$0 = this.fragment;
    PublishSubject<Boolean> subject = this$0.getAttemptRequestPermissionSub();
    BooleanPairCombinerAlt booleanPairCombinerAlt = new BooleanPairCombinerAlt();
    // Fails fast with NullPointerException if the fragment returns no subject.
    Objects.requireNonNull(subject);
    return subject.withLatestFrom(fnIsLocEnabledSub, booleanPairCombinerAlt);
  }
}
