/*
 * On each Rx event, ignoring its value, asks the fragment to request the current location and
 * passes it a new LatLngSetter built on the same fragment.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class PermissionRequestConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public PermissionRequestConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    this$0.performRequestCurrentLocation(new LatLngSetter(this$0));
  }
}
