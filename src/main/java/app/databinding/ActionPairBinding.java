package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionPairBinding implements f.e0.a {
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final RecyclerView recyclerView;

  public final TextView counterText;

  /**
   * acceptButton becomes primaryButton, declineButton becomes secondaryButton, and
   * contactSearchSuggested becomes recyclerView. rootView and container are not stored.
   */
  public ActionPairBinding(RelativeLayout rootView, AppCompatButton acceptButton,
      AppCompatButton declineButton, RelativeLayout container, RecyclerView contactSearchSuggested,
      TextView counterText) {
    this.primaryButton = acceptButton;
    this.secondaryButton = declineButton;
    this.recyclerView = contactSearchSuggested;
    this.counterText = counterText;
  }

}
