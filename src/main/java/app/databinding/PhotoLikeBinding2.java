package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class PhotoLikeBinding2 extends PhotoLikeIncludeBaseBinding {
  public static final ViewDataBinding.c sIncludes;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // Two slots: the root layout at 0 and the include_photo_like include at 1. No id map is
    // needed, so null is passed below.
    sIncludes = new ViewDataBinding.c(2);
    sIncludes.a(0,
      new String[] {"include_photo_like"},
      new int[] {1},
      new int[] {R.layout.include_photo_like});
  }

  public PhotoLikeBinding2(@NonNull f.l.d_2 component, @NonNull View root) {
    this(component, root, ViewDataBinding.l(component, root, 2, sIncludes, null));
  }

  private PhotoLikeBinding2(f.l.d_2 component, View root, Object[] bindings) {
    super(component, root, 1
        , (PhotoItemBaseBinding) bindings[1]
    );
    ViewDataBinding photoIncludeLayout = this.photoInclude;
    // links the included layout's binding back to this one
    if (photoIncludeLayout != null) {
      photoIncludeLayout.r = this;
    }
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    i();
  }

  /**
   * The include is handled after this binding's flags are cleared, on every c() call.
   */
  @Override
  public void c() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    this.photoInclude.d();
  }

  @Override
  public boolean g() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the included photo item has any.
    if (this.photoInclude.g()) {
      return true;
    }
    return false;
  }

  @Override
  public void i() {
    synchronized (this) {
      // Bit 2 marks this binding. The include gets its own i() call before n() runs.
      dirtyFlags = 2;
    }
    this.photoInclude.i();
    n();
  }
}
