package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds only the LinearLayoutCompat root. There are no child views to keep.
 */
public final class LinearContainerBinding implements f.e0.a {
  @NonNull
  public final LinearLayoutCompat root;

  public LinearContainerBinding(@NonNull LinearLayoutCompat root) {
    this.root = root;
  }
}
