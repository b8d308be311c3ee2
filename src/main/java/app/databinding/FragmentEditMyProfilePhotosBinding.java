/*
 * Gives typed access to the six id'd views of the fragment_edit_my_profile_photos layout, rooted
 * at a NestedScrollView. The inflate overloads build that layout and route the root through bind.
 * Bind resolves every id in order and constructs the instance only when none is missing. The
 * result holds fixed references and nothing else.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_edit_my_profile_photos: one final field per view the layout gives an id.
 */
public final class FragmentEditMyProfilePhotosBinding implements ViewBinding {

  private final NestedScrollView rootView;

  public final LinearLayoutCompat containerPhotoLimitInfo;

  public final RecyclerView rvGalleryPhotos;

  public final Space spcDivider;

  public final AppCompatTextView tvEditHoldAndDrag;

  public final AppCompatTextView tvMinimumPhotosWarning;

  public final AppCompatTextView tvWarning;

  public FragmentEditMyProfilePhotosBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat containerPhotoLimitInfo,
      @NonNull RecyclerView rvGalleryPhotos,
      @NonNull Space spcDivider,
      @NonNull AppCompatTextView tvEditHoldAndDrag,
      @NonNull AppCompatTextView tvMinimumPhotosWarning,
      @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.containerPhotoLimitInfo = containerPhotoLimitInfo;
    this.rvGalleryPhotos = rvGalleryPhotos;
    this.spcDivider = spcDivider;
    this.tvEditHoldAndDrag = tvEditHoldAndDrag;
    this.tvMinimumPhotosWarning = tvMinimumPhotosWarning;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyProfilePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyProfilePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view separately keeps the return value as the
    // layout root whatever attachToParent is; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_edit_my_profile_photos, parent, false);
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
  public static FragmentEditMyProfilePhotosBinding bind(@NonNull View rootView) {
    int id;
    // The lookups fill locals first and construct only at the end, so a missing view never yields
    // a half-filled instance. Break leaves the block with id still set to the failed lookup's id.
    missingId: {
      id = R.id.containerPhotoLimitInfo;
      LinearLayoutCompat containerPhotoLimitInfo = rootView.findViewById(id);
      if (containerPhotoLimitInfo == null) {
        break missingId;
      }

      id = R.id.rvGalleryPhotos;
      RecyclerView rvGalleryPhotos = rootView.findViewById(id);
      if (rvGalleryPhotos == null) {
        break missingId;
      }

      // Even the Space divider is required: if spc_divider is absent, bind throws rather than
      // leaving a null field.
      id = R.id.spc_divider;
      Space spcDivider = rootView.findViewById(id);
      if (spcDivider == null) {
        break missingId;
      }

      id = R.id.tv_edit_hold_and_drag;
      AppCompatTextView tvEditHoldAndDrag = rootView.findViewById(id);
      if (tvEditHoldAndDrag == null) {
        break missingId;
      }

      id = R.id.tv_minimum_photos_warning;
      AppCompatTextView tvMinimumPhotosWarning = rootView.findViewById(id);
      if (tvMinimumPhotosWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast to NestedScrollView fails with ClassCastException if bind receives a different
      // root class.
      return new FragmentEditMyProfilePhotosBinding((NestedScrollView) rootView, containerPhotoLimitInfo, rvGalleryPhotos, spcDivider, tvEditHoldAndDrag, tvMinimumPhotosWarning, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
