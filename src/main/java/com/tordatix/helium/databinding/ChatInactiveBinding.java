/*
 * Binds the chat_inactive layout: a ConstraintLayout root holding the btnAction button. inflate
 * builds the layout unattached, adds it to the parent only when asked, then calls bind. bind needs
 * only btnAction and reuses the root as layoutChatInactive.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for chat_inactive: one final field per view the layout gives an id.
 */
public final class ChatInactiveBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnAction;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  public final ConstraintLayout layoutChatInactive;

  public ChatInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction,
      @NonNull ConstraintLayout layoutChatInactive) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.layoutChatInactive = layoutChatInactive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInactiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the parent to layout params only; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.chat_inactive, parent, false);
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
  public static ChatInactiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required id, so a missing btnAction is the one failure bind can report.
      id = R.id.btnAction;
      AppCompatButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // The root fills both the rootView and layoutChatInactive slots and must be a
      // ConstraintLayout for the casts to pass.
      return new ChatInactiveBinding((ConstraintLayout) rootView, btnAction, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
