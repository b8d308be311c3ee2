package app.chat.sendlocation;

import android.app.Activity;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

import m.r.c.k_2;

/**
 * Any emission finishes the whole host activity, not just this fragment.
 */
public final class CloseActivityConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public CloseActivityConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void d(Object it) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    Activity activity = this$0.requireActivity();
    // 0 is Activity.RESULT_CANCELED
    activity.setResult(0);
    // No data Intent is set, so the caller receives a cancel and no location.
    activity.finish();
  }
}
