package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.i_2;

import m.r.c.k_2;

public final class TrueFilterAlt implements i_2 {
  public static final TrueFilterAlt INSTANCE = new TrueFilterAlt();

  public TrueFilterAlt() {
  }

  @Override
  public final boolean test(Object it) {
    Boolean bool = (Boolean) it;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(bool, "it");
    // Same test as TrueFilter: only true values pass.
    return bool.booleanValue();
  }
}
