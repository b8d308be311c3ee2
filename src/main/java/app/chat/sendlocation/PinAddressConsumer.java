package app.chat.sendlocation;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;
import com.tordatix.helium.datamodel.Place;

import j.a.b0.e_2;

import m.r.c.k_2;

public final class PinAddressConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public PinAddressConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void d(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Place place = (Place) it;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    String tag = this$0.simpleName;
    Log.d(tag, k_2.j("takeCurrentPinLocation() -> place = ", place));
    // Only the address is shown, while the whole place goes to the debug log. A null address
    // leaves the text empty.
    this$0.getBinding().addressText.setText(place.getAddress());
  }
}
