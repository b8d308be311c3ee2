package app.chat.sendlocation;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.b0.e_2;

import m.r.c.k_2;

public final class EmptySearchConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public EmptySearchConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object it) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    Log.d(this$0.simpleName, "takeEmptySearchResult()");
    // Sets the adapter to null rather than an empty adapter, so earlier results vanish before the
    // toast reports that no places matched.
    this$0.getBinding().placesRecycler.setAdapter(null);
    Toast.makeText(this$0.requireContext(), R.string.send_location_prompt_empty_search_results, 0).show();
  }
}
