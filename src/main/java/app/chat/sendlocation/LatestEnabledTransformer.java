package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.n_2;
import j.a.q_2;
import j.a.r_2;

import java.util.Objects;

import m.r.c.k_2;

public final class LatestEnabledTransformer implements r_2 {
  public final SendLocationFragment fragment;

  public LatestEnabledTransformer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final q_2 a(n_2 fnIsLocEnabledSub) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    k_2.e(fnIsLocEnabledSub, "fnIsLocEnabledSub");
    j.a.h0.b_2 subject = this$0.attemptRequestPermissionSub;
    BooleanPairCombinerAlt booleanPairCombinerAlt = new BooleanPairCombinerAlt<>();
    // Throws NullPointerException if attemptRequestPermissionSub is null.
    Objects.requireNonNull(subject);
    // Unlike LocationEnabledTransformer, every value from the subject is combined through
    // BooleanPairCombinerAlt, including false values and repeats.
    j.a.c0.e.d.m0 withLatestFrom = new j.a.c0.e.d.m0<>(subject, booleanPairCombinerAlt, fnIsLocEnabledSub);
    k_2.b(withLatestFrom, "withLatestFrom(other, Bi… combiner.invoke(t, u) })");
    return withLatestFrom;
  }
}
