/*
 * Handles a view gaining focus the same way the back click is handled, then forwards every focus
 * change, gained or lost, to each registered PanelFocusCallback.
 */
package app.panel.listeners;

import android.view.View;

import app.panel.listeners.callback.PanelFocusCallback;
import app.util.KeyboardUtils;

public final class PanelFocusListener implements View.OnFocusChangeListener {
  public final PanelSwitchHelper owner;

  @Override public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      if (!owner.switchToPanel(0)) {
        if (owner.triggerViewId != 0) {
          owner.keyboardHelper.reset();
          KeyboardUtils.hideKeyboard(owner.context, v);
        }
      }
    }
    // Callbacks run after the panel step, in the iteration order of owner.focusCallbacks.
    for (PanelFocusCallback focusCallback : owner.focusCallbacks) {
      focusCallback.onFocusChange(v, hasFocus);
    }
  }

  public PanelFocusListener(PanelSwitchHelper owner) {
    this.owner = owner;
  }
}
