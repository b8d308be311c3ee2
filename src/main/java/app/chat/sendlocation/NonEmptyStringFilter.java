package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.i_2;

import m.r.c.k_2;

public final class NonEmptyStringFilter implements i_2 {
  public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

  public NonEmptyStringFilter() {
  }

  @Override
  public final boolean test(Object it) {
    String text = (String) it;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(text, "it");
    // Only empty strings are dropped. A blank string like " " has length 1 and still passes.
    return text.length() > 0;
  }
}
