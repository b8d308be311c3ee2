/*
 * Gives a dialog typed access to the five views of dialog_photo_like_prompt: the message field,
 * the close image, the like button, the clip group and the photo. inflate builds the layout
 * unattached, adds it to the parent when asked, then calls bind. bind looks the views up in that
 * fixed order and stops at the first missing one, naming it in a NullPointerException. The root
 * ConstraintLayout is reachable only through getRoot.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

/**
 * Binding for dialog_photo_like_prompt: the liked photo in its clip group, the message field and
 * the like and close buttons.
 */
public final class DialogPhotoLikePromptBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatEditText acetPhotoLikeMessage;

  /**
   * Found through the btn_close id.
   */
  public final AppCompatImageView btnClose;

  public final AppCompatButton btnLikePhoto;

  /**
   * Found through the containerImageView id, not a clipGroup id.
   */
  public final ClipRectangleGroupView clipGroup;

  public final AppCompatImageView imageView;

  public DialogPhotoLikePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetPhotoLikeMessage, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnLikePhoto, @NonNull ClipRectangleGroupView clipGroup,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.acetPhotoLikeMessage = acetPhotoLikeMessage;
    this.btnClose = btnClose;
    this.btnLikePhoto = btnLikePhoto;
    this.clipGroup = clipGroup;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoLikePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoLikePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the explicit add below.
    View root = inflater.inflate(R.layout.dialog_photo_like_prompt, parent, false);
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
  public static DialogPhotoLikePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several views are
      // missing; here it is the message field first.
      id = R.id.acetPhotoLikeMessage;
      AppCompatEditText acetPhotoLikeMessage = rootView.findViewById(id);
      if (acetPhotoLikeMessage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLikePhoto;
      AppCompatButton btnLikePhoto = rootView.findViewById(id);
      if (btnLikePhoto == null) {
        break missingId;
      }

      // Looked up under containerImageView, so a renamed layout id surfaces here as that resource
      // name.
      id = R.id.containerImageView;
      ClipRectangleGroupView clipGroup = rootView.findViewById(id);
      if (clipGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; all five views are passed as found.
      return new DialogPhotoLikePromptBinding((ConstraintLayout) rootView, acetPhotoLikeMessage,
          btnClose, btnLikePhoto, clipGroup, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
