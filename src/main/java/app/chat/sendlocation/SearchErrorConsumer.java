/*
 * Handles an error from the location search: the Throwable is logged with its stack trace under
 * the fragment's tag, and a short generic retry toast is shown. The results list and its adapter
 * are left untouched.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;


public final class SearchErrorConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public SearchErrorConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Throwable err = (Throwable) it;
    Log.e(this$0.getSimpleName(), "takeErrorSearchLocation()", err);
    Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
  }
}
