/*
 * Toggles one panel from its trigger view. A click on the panel that is already the owner's
 * current trigger, open and shown switches to 0, and any other click switches to that panel's
 * trigger id. Accepted clicks are debounced through the static lastClickTime, which every instance
 * shares.
 */
package app.panel.listeners;

import android.view.View;

import com.tordatix.helium.panel.view.PanelView;

public final class PanelItemClickListener implements View.OnClickListener {

    public final PanelView panel;
    public final PanelSwitchHelper owner;

    @Override public final void onClick(View v) {
      // Clicks within 500 ms of the previous accepted click are only logged
      if (System.currentTimeMillis() - PanelSwitchHelper.lastClickTime > 500L) {
        if ((owner.triggerViewId == panel.getTriggerViewId())
            && panel.isPanelOpen && panel.isShown()) {
          owner.switchToPanel(0);
        } else {
          owner.switchToPanel(panel.getTriggerViewId());
        }
        // Set only for accepted clicks, so rejected taps do not extend the window.
        PanelSwitchHelper.lastClickTime = System.currentTimeMillis();
        owner.onItemClicked(v);
      } else {
        AppLogger app = AppLogger.getInstance();
        app.log(PanelSwitchHelper.TAG + "#initListener",
                new StringBuilder()
                        .append("panelItem invalid click! preClickTime: ").append(
                        PanelSwitchHelper.lastClickTime).append(" currentClickTime: ").append(
                        System.currentTimeMillis()).toString());
      }
    }

    public PanelItemClickListener(PanelSwitchHelper owner, PanelView panel) {
      this.owner = owner;
      this.panel = panel;
    }
}
