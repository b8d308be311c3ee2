/*
 * On each Rx event, ignoring its value, marks search as inactive by calling
 * takeSearchIsActive(false), the same call SearchFocusChangeListener makes on focus loss.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class SearchFocusResetConsumer implements Consumer {
  public final SendLocationFragment fragment;

  public SearchFocusResetConsumer(SendLocationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object it) {
    SendLocationFragment this$0 = this.fragment;
    this$0.takeSearchIsActive(false);
  }
}
