/*
 * Asks the owning helper to switch to panel 0; if that returns false while triggerViewId is
 * non-zero, it resets the keyboard helper and hides the keyboard.
 */
package app.panel.listeners;

import android.view.View;

import app.util.KeyboardUtils;

public final class PanelBackClickListener implements View.OnClickListener {
  public final PanelSwitchHelper owner;

  @Override public final void onClick(View v) {
    if (!owner.switchToPanel(0)) {
      if (owner.triggerViewId != 0) {
        owner.keyboardHelper.reset();
        KeyboardUtils.hideKeyboard(owner.context, v);
      }
    }
    // Runs on every path, whether or not the switch succeeded.
    owner.onItemClicked(v);
  }

  public PanelBackClickListener(PanelSwitchHelper owner) {
    this.owner = owner;
  }
}
