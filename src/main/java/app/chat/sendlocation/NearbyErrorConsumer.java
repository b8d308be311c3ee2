package app.chat.sendlocation;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

public final class NearbyErrorConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public NearbyErrorConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void d(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Throwable err = (Throwable) it;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    // Same generic toast as search failures, so the user cannot tell which operation failed. Only
    // the log shows that.
    Log.e(this$0.simpleName, "takeErrorFetchNearbyPlace()", err);
    Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
  }
}
