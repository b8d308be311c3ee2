/*
 * Callback that receives a view when it is selected.
 */
package app.panel.listeners.callback;

import android.view.View;

public interface PanelViewCallback {

  public abstract void onViewSelected(View v);
}
