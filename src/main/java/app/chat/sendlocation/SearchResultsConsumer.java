/*
 * Shows location search results. Each emitted list is logged and installed in the results view
 * through a new PlaceListAdapter, whose click callback is a PlaceClickCallback on this fragment.
 * Each emission replaces the previous adapter entirely.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import java.util.List;



public final class SearchResultsConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public SearchResultsConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    List placeResults = (List) it;
    String tag = this$0.getSimpleName();
    Log.d(tag, "takeSearchLocationResults() -> placeResults = " + placeResults);
    this$0.getBinding().rvSearchResults.setAdapter(new PlaceListAdapter(placeResults, new PlaceClickCallback(this$0)));
  }
}
