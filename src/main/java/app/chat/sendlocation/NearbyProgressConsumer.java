package app.chat.sendlocation;

import b.b.b.a.a;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

public final class NearbyProgressConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public NearbyProgressConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    boolean inProgress = ((Boolean) obj).booleanValue();
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    a.W(inProgress, "takeProgressFetchNearbyPlace() -> inProgress = ", this$0.simpleName);
    // During a fetch the spinner replaces the address and confirm is disabled until the fetch
    // ends. Visibility 0 is View.VISIBLE and 8 is View.GONE.
    if (inProgress) {
      this$0.getBinding().progressBar.setVisibility(0);
      this$0.getBinding().addressText.setVisibility(8);
      this$0.getBinding().confirmButton.setEnabled(false);
    } else if (!inProgress) {
      this$0.getBinding().progressBar.setVisibility(8);
      this$0.getBinding().addressText.setVisibility(0);
      this$0.getBinding().confirmButton.setEnabled(true);
    }
  }
}
