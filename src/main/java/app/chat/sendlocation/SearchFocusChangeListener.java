/*
 * Forwards focus changes of the search input to the fragment. Each change is logged and its
 * hasFocus value passed to takeSearchIsActive, so gaining focus reports active and losing focus
 * reports inactive.
 */
package app.chat.sendlocation;

import android.util.Log;
import android.view.View;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;


public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
  public final SendLocationFragment fragment;

  public SearchFocusChangeListener(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    SendLocationFragment this$0 = this.fragment;
    Log.d(this$0.getSimpleName(), "binding.svInputText.setOnQueryTextFocusChangeListener() -> hasFocus = " + Boolean.valueOf(hasFocus));
    this$0.takeSearchIsActive(hasFocus);
  }
}
