/*
 * Closes the hosting activity with result code 0 whenever an Rx event arrives, ignoring the
 * event's value. requireActivity throws IllegalStateException if the fragment is not attached to
 * an activity.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.app.Activity;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class CloseActivityConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public CloseActivityConsumer(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    Activity activity = this$0.requireActivity();
    // 0 is Activity.RESULT_CANCELED
    activity.setResult(0);
    activity.finish();
  }
}
