/*
 * Callback contract for panel events: opening and layout changes carry the PanelView, while close
 * and dismiss carry no arguments.
 */
package app.panel.listeners.callback;

import com.tordatix.helium.panel.view.PanelView;

public interface PanelStateCallback {

    public abstract void onPanelOpened(PanelView panel);

    public abstract void onPanelClosed();

    public abstract void onPanelDismissed();

    /**
     * Takes the changed flag and four edges in the same shape as View.onLayout.
     */
    public abstract void onPanelLayoutChanged(
                                             PanelView panel, boolean changed,
                                             int left, int top,
                                             int right, int bottom
    );
}
