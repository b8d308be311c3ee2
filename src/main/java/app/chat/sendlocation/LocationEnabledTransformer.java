package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.n_2;
import j.a.q_2;
import j.a.r_2;

import m.r.c.k_2;

public final class LocationEnabledTransformer implements r_2 {
  public final SendLocationFragment fragment;

  public LocationEnabledTransformer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final q_2 a(n_2 fnIsLocEnabledSub) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    k_2.e(fnIsLocEnabledSub, "fnIsLocEnabledSub");
    // Values are filtered to true and then deduplicated, so only the first true from
    // attemptRequestPermissionSub ever passes. Later trues are dropped.
    n_2 distinctUntilChanged = this$0.attemptRequestPermissionSub.p(TrueFilter.INSTANCE).l();
    k_2.d(distinctUntilChanged, "attemptRequestPermissionSub\n                            .filter { it }\n                            .distinctUntilChanged()");
    BooleanPairCombiner combiner = new BooleanPairCombiner<>();
    // Each value that passes is paired with fnIsLocEnabledSub through BooleanPairCombiner.
    j.a.c0.e.d.m0 withLatestFrom = new j.a.c0.e.d.m0<>(distinctUntilChanged, combiner, fnIsLocEnabledSub);
    k_2.b(withLatestFrom, "withLatestFrom(other, Bi… combiner.invoke(t, u) })");
    return withLatestFrom;
  }
}
