/*
 * Toggles the pin-location UI while nearby places load. While loading, the progress bar shows, the
 * address text is hidden and the send-pin button is disabled; when done, all three flip back.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;


public final class NearbyProgressConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public NearbyProgressConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    boolean inProgress = ((Boolean) obj).booleanValue();
    Log.d(this$0.getSimpleName(), "takeProgressFetchNearbyPlace() -> inProgress = " + inProgress);
    if (inProgress) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the hidden address text gives up its
      // layout space.
      this$0.getBinding().progressBar.setVisibility(0);
      this$0.getBinding().addressText.setVisibility(8);
      this$0.getBinding().btnSendPinLocation.setEnabled(false);
    } else if (!inProgress) {
      this$0.getBinding().progressBar.setVisibility(8);
      this$0.getBinding().addressText.setVisibility(0);
      this$0.getBinding().btnSendPinLocation.setEnabled(true);
    }
  }
}
