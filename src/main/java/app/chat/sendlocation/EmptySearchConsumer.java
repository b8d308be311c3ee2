/*
 * Handles an empty location search: it logs the event, removes the results list's adapter so old
 * results disappear, and shows a short toast with the empty-results message. The event value is
 * never read.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class EmptySearchConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public EmptySearchConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Log.d(this$0.getSimpleName(), "takeEmptySearchResult()");
    this$0.getBinding().rvSearchResults.setAdapter(null);
    Toast.makeText(this$0.requireContext(), R.string.send_location_prompt_empty_search_results, 0).show();
  }
}
