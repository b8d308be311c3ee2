package app.chat.sendlocation;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

public final class SearchErrorConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public SearchErrorConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void d(Object it) {
    SendLocationFragment this$0 = this.fragment;
    // Logs the full throwable. The user sees only a generic short toast (duration 0 is
    // Toast.LENGTH_SHORT), never the error text.
    Throwable err = (Throwable) it;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    Log.e(this$0.simpleName, "takeErrorSearchLocation()", err);
    Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
  }
}
