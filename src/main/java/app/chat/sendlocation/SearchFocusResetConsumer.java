package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

import m.r.c.k_2;

public final class SearchFocusResetConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public SearchFocusResetConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object it) {
    // The emitted value is ignored. Every emission forces search to inactive, the same as the
    // search field losing focus.
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    this$0.takeSearchIsActive(false);
  }
}
