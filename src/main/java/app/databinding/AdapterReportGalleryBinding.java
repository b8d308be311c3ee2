/*
 * Gives an adapter_report_gallery row its checkbox and image view as fields. inflate builds the
 * row and passes its root to bind. bind checks cbReportPhotoItem first and ivReportPhotoItem
 * second, and builds the binding only when both are present, with the root cast to
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for adapter_report_gallery: one final field per view the layout gives an id.
 */
public final class AdapterReportGalleryBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatCheckBox cbReportPhotoItem;

  public final AppCompatImageView ivReportPhotoItem;

  public AdapterReportGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbReportPhotoItem,
      @NonNull AppCompatImageView ivReportPhotoItem) {
    this.rootView = rootView;
    this.cbReportPhotoItem = cbReportPhotoItem;
    this.ivReportPhotoItem = ivReportPhotoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReportGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent params; the three-argument form
    // with a parent and false keeps those params and still leaves adding the row to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReportGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the return value is the new root, not the parent.
    View root = inflater.inflate(R.layout.adapter_report_gallery, parent, false);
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
  public static AdapterReportGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbReportPhotoItem;
      AppCompatCheckBox cbReportPhotoItem = rootView.findViewById(id);
      if (cbReportPhotoItem == null) {
        break missingId;
      }

      // Looked up only after the checkbox was found; if both are missing, the message names
      // cbReportPhotoItem, because the first failure wins.
      id = R.id.ivReportPhotoItem;
      AppCompatImageView ivReportPhotoItem = rootView.findViewById(id);
      if (ivReportPhotoItem == null) {
        break missingId;
      }

      return new AdapterReportGalleryBinding((ConstraintLayout) rootView, cbReportPhotoItem, ivReportPhotoItem);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
