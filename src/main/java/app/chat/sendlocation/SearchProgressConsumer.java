package app.chat.sendlocation;

import b.b.b.a.a;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

public final class SearchProgressConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public SearchProgressConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void d(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    boolean inProgress = ((Boolean) obj).booleanValue();
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    a.W(inProgress, "takeProgressSearchLocation() -> inProgress = ", this$0.simpleName);
    // After each call exactly one of the spinner and the results list is visible (0 is
    // View.VISIBLE, 8 is View.GONE).
    if (inProgress) {
      this$0.getBinding().placesRecycler.setVisibility(8);
      this$0.getBinding().searchProgress.setVisibility(0);
    } else if (!inProgress) {
      this$0.getBinding().searchProgress.setVisibility(8);
      this$0.getBinding().placesRecycler.setVisibility(0);
    }
  }
}
