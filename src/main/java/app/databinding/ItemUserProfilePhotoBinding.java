/*
 * Binds a profile photo item: a ConstraintLayout root holding the photo, a like button and count
 * inside a LinearLayout, a CircleImageView badge, a fake tag, a not-real button and verification
 * texts. inflate creates the tree and calls bind, which resolves ten ids one by one and builds the
 * binding only when none is missing. The constructor takes the views in field order, so a new view
 * must be added to the fields, the constructor and bind together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_user_profile_photo: one final field per view the layout gives an id.
 */
public final class ItemUserProfilePhotoBinding implements ViewBinding {

  /**
   * Returned by getRoot and produced by casting the view given to bind.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView actvLikeCount;

  public final AppCompatTextView actvVerificationContainer;

  public final AppCompatTextView actvVerificationInstructions;

  public final AppCompatImageView btnLike;

  public final AppCompatButton btnNotReal;

  /**
   * The lookup's inferred type means the XML must use CircleImageView for this id, or bind fails
   * with ClassCastException.
   */
  public final CircleImageView civReallyMeBadge;

  public final AppCompatImageView ivPhoto;

  public final LinearLayout llLike;

  public final AppCompatTextView tagPhotoFake;

  public final AppCompatTextView tvVerificationPhotoLabel;

  /**
   * Public, so a binding can also be built from views found elsewhere. The arguments are stored as
   * given, with no null check despite the annotations.
   */
  public ItemUserProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvLikeCount,
      @NonNull AppCompatTextView actvVerificationContainer,
      @NonNull AppCompatTextView actvVerificationInstructions,
      @NonNull AppCompatImageView btnLike,
      @NonNull AppCompatButton btnNotReal,
      @NonNull CircleImageView civReallyMeBadge,
      @NonNull AppCompatImageView ivPhoto,
      @NonNull LinearLayout llLike,
      @NonNull AppCompatTextView tagPhotoFake,
      @NonNull AppCompatTextView tvVerificationPhotoLabel) {
    this.rootView = rootView;
    this.actvLikeCount = actvLikeCount;
    this.actvVerificationContainer = actvVerificationContainer;
    this.actvVerificationInstructions = actvVerificationInstructions;
    this.btnLike = btnLike;
    this.btnNotReal = btnNotReal;
    this.civReallyMeBadge = civReallyMeBadge;
    this.ivPhoto = ivPhoto;
    this.llLike = llLike;
    this.tagPhotoFake = tagPhotoFake;
    this.tvVerificationPhotoLabel = tvVerificationPhotoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Adding happens on the next line, so
    // the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_user_profile_photo, parent, false);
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
  public static ItemUserProfilePhotoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it names the view being searched when a break leaves the
    // block.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing one is reported.
      // For example, a layout lacking both btnLike and ivPhoto reports btnLike.
      id = R.id.actvLikeCount;
      AppCompatTextView actvLikeCount = rootView.findViewById(id);
      if (actvLikeCount == null) {
        break missingId;
      }

      id = R.id.actvVerificationContainer;
      AppCompatTextView actvVerificationContainer = rootView.findViewById(id);
      if (actvVerificationContainer == null) {
        break missingId;
      }

      id = R.id.actvVerificationInstructions;
      AppCompatTextView actvVerificationInstructions = rootView.findViewById(id);
      if (actvVerificationInstructions == null) {
        break missingId;
      }

      id = R.id.btnLike;
      AppCompatImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnNotReal;
      AppCompatButton btnNotReal = rootView.findViewById(id);
      if (btnNotReal == null) {
        break missingId;
      }

      id = R.id.civReallyMeBadge;
      CircleImageView civReallyMeBadge = rootView.findViewById(id);
      if (civReallyMeBadge == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tagPhotoFake;
      AppCompatTextView tagPhotoFake = rootView.findViewById(id);
      if (tagPhotoFake == null) {
        break missingId;
      }

      id = R.id.tvVerificationPhotoLabel;
      AppCompatTextView tvVerificationPhotoLabel = rootView.findViewById(id);
      if (tvVerificationPhotoLabel == null) {
        break missingId;
      }

      // Each view is passed in field order; the root is cast to ConstraintLayout only after all
      // ten lookups succeed.
      return new ItemUserProfilePhotoBinding((ConstraintLayout) rootView, actvLikeCount, actvVerificationContainer, actvVerificationInstructions, btnLike, btnNotReal, civReallyMeBadge, ivPhoto, llLike, tagPhotoFake, tvVerificationPhotoLabel);
    }
    // Reached only through a break, so id is the first absent id, and getResourceName gives its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
