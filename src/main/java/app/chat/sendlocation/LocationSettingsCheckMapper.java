/*
 * Maps each Unit trigger to a new cold Observable that checks location settings through
 * LocationUpdatesSubscriber. The check runs only when that Observable is subscribed, and once per
 * subscription.
 */
package app.chat.sendlocation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;


public final class LocationSettingsCheckMapper implements Function<Unit, Observable<Boolean>> {
  public final SendLocationFragment fragment;

  public LocationSettingsCheckMapper(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final Observable<Boolean> apply(Unit it) {
    SendLocationFragment this$0 = this.fragment;
    LocationUpdatesSubscriber subscriber = new LocationUpdatesSubscriber(this$0);
    return Observable.create(subscriber);
  }
}
