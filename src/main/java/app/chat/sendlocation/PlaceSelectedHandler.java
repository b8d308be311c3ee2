/*
 * On each Rx event, ignoring its value, tells the fragment's view model inputs to confirm the
 * current pin. This consumer only forwards the signal and changes no view itself.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class PlaceSelectedHandler implements Consumer {
  public final SendLocationFragment fragment;

  public PlaceSelectedHandler(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void accept(Object obj) {
    SendLocationFragment this$0 = this.fragment;
    this$0.getViewModel().getInputs().onConfirmCurrentPin();
  }
}
