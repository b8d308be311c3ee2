/*
 * Gives typed access to the one image view of the adapter_people_gallery layout, whose root is a
 * FrameLayout. inflate builds the layout without attaching it, adds the root to the parent when
 * attachToParent is true, and passes it to bind. bind looks up actvGalleryItem and wraps it with
 * the root.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for adapter_people_gallery: one final field per view the layout gives an id.
 */
public final class AdapterPeopleGalleryBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final AppCompatImageView actvGalleryItem;

  public AdapterPeopleGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actvGalleryItem) {
    this.rootView = rootView;
    this.actvGalleryItem = actvGalleryItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPeopleGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPeopleGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here only supplies layout params; the root joins it through the explicit add
    // below.
    View root = inflater.inflate(R.layout.adapter_people_gallery, parent, false);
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
  public static AdapterPeopleGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error after the block can name this resource.
      id = R.id.actvGalleryItem;
      AppCompatImageView actvGalleryItem = rootView.findViewById(id);
      if (actvGalleryItem == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new AdapterPeopleGalleryBinding((FrameLayout) rootView, actvGalleryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
