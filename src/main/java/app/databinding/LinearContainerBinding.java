/*
 * Wraps a layout whose only bound view is its LinearLayoutCompat root. getRoot returns that root
 * with its concrete type.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  public LinearContainerBinding(@NonNull LinearLayoutCompat root) {
    this.root = root;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
