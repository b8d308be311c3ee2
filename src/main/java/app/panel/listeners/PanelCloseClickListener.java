/*
 * Requests switchToPanel(-1) from the owning helper, ignores its boolean result, then reports the
 * clicked view through onItemClicked.
 */
package app.panel.listeners;

import android.view.View;

public final class PanelCloseClickListener implements View.OnClickListener {
  public final PanelSwitchHelper owner;

  @Override public final void onClick(View v) {
    owner.switchToPanel(-1);
    owner.onItemClicked(v);
  }

  public PanelCloseClickListener(PanelSwitchHelper owner) {
    this.owner = owner;
  }
}
