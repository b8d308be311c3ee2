/*
 * Binds the profile_photo layout: a ConstraintLayout showing a photo with like icon and count, a
 * fake tag, a description, a badge and a verification container with its texts. inflate creates
 * the tree, adds it to a parent only when asked, and calls bind, which looks up ten views by id
 * and reuses the root for an eleventh field. Construction succeeds only when every lookup does, so
 * a binding built by bind never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for profile_photo: one final field per view the layout gives an id.
 */
public final class ProfilePhotoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView descText;

  public final AppCompatTextView fakeTag;

  public final AppCompatImageView ivPhoto;

  public final AppCompatTextView likeCount;

  public final AppCompatImageView likeIcon;

  public final LinearLayout photoLikeLayout;

  public final CircleImageView reallyMeBadge;

  /**
   * Not looked up: bind passes the root here, so rootLayout and getRoot return the same view.
   */
  public final ConstraintLayout rootLayout;

  /**
   * A LinearLayout holding the verification views. bind's inferred cast fails with
   * ClassCastException if the XML uses another class for this id.
   */
  public final LinearLayout verificationContainer;

  public final AppCompatTextView verificationInstructions;

  public final AppCompatTextView verificationLabel;

  /**
   * Takes the root plus eleven views in field order. Passing the same object for rootView and
   * rootLayout matches what bind does.
   */
  public ProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView fakeTag,
      @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatTextView likeCount,
      @NonNull AppCompatImageView likeIcon,
      @NonNull LinearLayout photoLikeLayout,
      @NonNull CircleImageView reallyMeBadge,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout verificationContainer,
      @NonNull AppCompatTextView verificationInstructions,
      @NonNull AppCompatTextView verificationLabel) {
    this.rootView = rootView;
    this.descText = descText;
    this.fakeTag = fakeTag;
    this.ivPhoto = ivPhoto;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.photoLikeLayout = photoLikeLayout;
    this.reallyMeBadge = reallyMeBadge;
    this.rootLayout = rootLayout;
    this.verificationContainer = verificationContainer;
    this.verificationInstructions = verificationInstructions;
    this.verificationLabel = verificationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding below means the returned root is always profile_photo's top
    // element. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_photo, parent, false);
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
  public static ProfilePhotoBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so when a break exits the block it holds the first id not
    // found.
    int id;
    missingId: {
      // Lookup order follows the id names alphabetically. For example, a layout missing both
      // likeIcon and descText reports descText, which is checked first.
      id = R.id.descText;
      AppCompatTextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.fakeTag;
      AppCompatTextView fakeTag = rootView.findViewById(id);
      if (fakeTag == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.likeCount;
      AppCompatTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      AppCompatImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.photoLikeLayout;
      LinearLayout photoLikeLayout = rootView.findViewById(id);
      if (photoLikeLayout == null) {
        break missingId;
      }

      id = R.id.reallyMeBadge;
      CircleImageView reallyMeBadge = rootView.findViewById(id);
      if (reallyMeBadge == null) {
        break missingId;
      }

      id = R.id.verificationContainer;
      LinearLayout verificationContainer = rootView.findViewById(id);
      if (verificationContainer == null) {
        break missingId;
      }

      id = R.id.verificationInstructions;
      AppCompatTextView verificationInstructions = rootView.findViewById(id);
      if (verificationInstructions == null) {
        break missingId;
      }

      id = R.id.verificationLabel;
      AppCompatTextView verificationLabel = rootView.findViewById(id);
      if (verificationLabel == null) {
        break missingId;
      }

      // rootView is cast twice to ConstraintLayout, filling both the root and rootLayout. A root
      // of another type fails here only after all ten lookups pass.
      return new ProfilePhotoBinding((ConstraintLayout) rootView, descText, fakeTag, ivPhoto, likeCount, likeIcon, photoLikeLayout, reallyMeBadge, (ConstraintLayout) rootView, verificationContainer, verificationInstructions, verificationLabel);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the
    // complete resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
