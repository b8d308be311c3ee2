package app.chat.sendlocation;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import java.util.List;

import j.a.b0.e_2;

import m.r.c.k_2;

public final class SearchResultsConsumer implements e_2 {
  public final SendLocationFragment fragment;

  public SearchResultsConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object it) {
    SendLocationFragment this$0 = this.fragment;
    List placeResults = (List) it;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    String tag = this$0.simpleName;
    Log.d(tag, k_2.j("takeSearchLocationResults() -> placeResults = ", placeResults));
    // Each result list gets a new PlaceListAdapter instead of updating the old one. An empty list
    // gives an empty adapter, while EmptySearchConsumer sets the adapter to null.
    this$0.getBinding().placesRecycler.setAdapter(new PlaceListAdapter(placeResults, new PlaceClickCallback(this$0)));
  }
}
