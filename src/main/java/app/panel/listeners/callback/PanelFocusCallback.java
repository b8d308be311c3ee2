/*
 * Receives the focus changes PanelFocusListener forwards, both gains and losses.
 */
package app.panel.listeners.callback;

import android.view.View;

public interface PanelFocusCallback {

  public abstract void onFocusChange(View v, boolean hasFocus);
}
