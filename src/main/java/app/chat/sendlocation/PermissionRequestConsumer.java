package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

import m.r.c.k_2;

public final class PermissionRequestConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public PermissionRequestConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    // The emitted value is ignored. Each emission requests the current location again and hands
    // the result to LatLngSetter.
    this$0.performRequestCurrentLocation(new LatLngSetter(this$0));
  }
}
