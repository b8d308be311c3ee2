/*
 * Binds a chat item container with a date-time text and a ViewStub, both found under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which checks the two ids
 * in order and throws on the first one absent. The stub lets further content be inflated into the
 * item later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for item_chat_group_container_me: one final field per view the layout gives an id.
 */
public final class ItemChatGroupContainerMeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView actvDateTime;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this field refers to a
   * stub that is no longer in the tree.
   */
  public final ViewStub viewStub;

  public ItemChatGroupContainerMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvDateTime,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.actvDateTime = actvDateTime;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupContainerMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupContainerMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_group_container_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static ItemChatGroupContainerMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actvDateTime;
      AppCompatTextView actvDateTime = rootView.findViewById(id);
      if (actvDateTime == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // Found while the stub is still in place. The generic findViewById infers the ViewStub type,
      // so a different view class carrying this id fails with ClassCastException.
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ItemChatGroupContainerMeBinding((ConstraintLayout) rootView, actvDateTime, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
