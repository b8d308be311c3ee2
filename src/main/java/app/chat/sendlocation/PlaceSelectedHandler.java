package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

import m.r.c.k_2;

public final class PlaceSelectedHandler implements e_2 {
  public final SendLocationFragment fragment;

  public PlaceSelectedHandler(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void d(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    // The emitted value is ignored. Every emission only refreshes the view model's mapController,
    // whatever place was chosen.
    this$0.getViewModel().mapController.refresh();
  }
}
