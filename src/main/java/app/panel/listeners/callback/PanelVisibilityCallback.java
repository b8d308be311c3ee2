/*
 * Callback that receives one flag, true when visible.
 */
package app.panel.listeners.callback;

public interface PanelVisibilityCallback {
  public abstract void onVisibilityChanged(boolean visible);
}
