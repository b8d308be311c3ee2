/*
 * View binding for a frame layout that wraps one photo item; it keeps the frame as its root and
 * the item's data binding for callers.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PhotoFrameBinding implements ViewBinding {

  public final PhotoItemBaseBinding binding;

  public final FrameLayout root;

  public PhotoFrameBinding(FrameLayout rootView, PhotoItemBaseBinding binding) {
    this.root = rootView;
    this.binding = binding;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
