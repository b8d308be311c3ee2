/*
 * Binds a blocked-user row: bind looks for the unblock button and the message text under the root
 * view and wraps them, and it stops with an exception as soon as either is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class BlockedUserBinding implements ViewBinding {

  private final ConstraintLayout rootView;
  public final ConstraintLayout rootLayout;

  public final AppCompatButton unblockButton;

  public final TextView messageText;

  public BlockedUserBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      AppCompatButton unblockButton, TextView messageText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.unblockButton = unblockButton;
    this.messageText = messageText;
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
   * ClassCastException; that same view becomes both rootView and rootLayout.
   */
  public static BlockedUserBinding bind(View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup records its id and leaves the block, so only the first missing view is
    // named; the return inside the block skips the throw.
    missingId: {
      AppCompatButton unblockButton = rootView.findViewById(R.id.btn_unblock);
      if (unblockButton == null) {
        id = R.id.btn_unblock;
        break missingId;
      }
      TextView messageText = rootView.findViewById(R.id.txtMessage);
      if (messageText == null) {
        id = R.id.txtMessage;
        break missingId;
      }

      return new BlockedUserBinding(rootLayout, rootLayout, unblockButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
