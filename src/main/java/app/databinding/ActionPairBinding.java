/*
 * Holds direct references to the views of one inflated layout, so callers can reach the two
 * buttons, the list and the counter text without looking them up again. The object only stores
 * what its constructor receives and finds no views itself.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActionPairBinding implements ViewBinding {

  /**
   * Private, and reachable only through getRoot as the view that holds the others.
   */
  private final RelativeLayout rootView;
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final RecyclerView recyclerView;

  public final TextView counterText;

  /**
   * acceptButton becomes primaryButton, declineButton becomes secondaryButton, and
   * contactSearchSuggested becomes recyclerView. rootView is kept for getRoot; container is
   * not stored.
   */
  public ActionPairBinding(RelativeLayout rootView, AppCompatButton acceptButton,
      AppCompatButton declineButton, RelativeLayout container, RecyclerView contactSearchSuggested,
      TextView counterText) {
    this.rootView = rootView;
    this.primaryButton = acceptButton;
    this.secondaryButton = declineButton;
    this.recyclerView = contactSearchSuggested;
    this.counterText = counterText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
