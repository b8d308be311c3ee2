/*
 * Swaps the search results list for a progress indicator while a location search runs: true sets
 * the list to GONE and shows the indicator, and false reverses both. The adapter is not touched
 * here, so when the list reappears it shows whatever adapter it holds at that moment.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;


public final class SearchProgressConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public SearchProgressConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void accept(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    boolean inProgress = ((Boolean) obj).booleanValue();
    Log.d(this$0.getSimpleName(), "takeProgressSearchLocation() -> inProgress = " + inProgress);
    if (inProgress) {
      this$0.getBinding().rvSearchResults.setVisibility(8);
      this$0.getBinding().searchProgress.setVisibility(0);
    } else if (!inProgress) {
      this$0.getBinding().searchProgress.setVisibility(8);
      this$0.getBinding().rvSearchResults.setVisibility(0);
    }
  }
}
