/*
 * Shows the address of the place under the map pin. Each emitted item is cast to Place, logged,
 * and its address written into the address text view, replacing the previous text. A non-Place
 * item throws ClassCastException.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;
import com.tordatix.helium.datamodel.Place;



public final class PinAddressConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public PinAddressConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Place place = (Place) it;
    String tag = this$0.getSimpleName();
    Log.d(tag, "takeCurrentPinLocation() -> place = " + place);
    this$0.getBinding().addressText.setText(place.getAddress());
  }
}
