/*
 * Handles an error from fetching nearby places: it logs the Throwable with its stack trace and
 * shows a short generic retry toast. The item is cast to Throwable, so any other type throws
 * ClassCastException.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;


public final class NearbyErrorConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public NearbyErrorConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Throwable err = (Throwable) it;
    Log.e(this$0.getSimpleName(), "takeErrorFetchNearbyPlace()", err);
    Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
  }
}
