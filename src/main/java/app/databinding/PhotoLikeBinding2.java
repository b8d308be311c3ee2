/*
 * Data-binding holder for a LinearLayout that includes a photo item layout and passes that item's
 * binding to PhotoLikeIncludeBaseBinding. The include table makes mapBindings place the included
 * binding in slot 1, with no id-mapped views. The constructor links that binding, keeps slot 0 as
 * rootLayout and invalidates. Rebinds cascade: invalidateAll and executeBindings act on the
 * include as well as on this binding, and hasPendingBindings checks both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class PhotoLikeBinding2 extends PhotoLikeIncludeBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // Two slots: slot 0 for the root, which holds the include, and slot 1 for the included binding
    // built from R.layout.include_photo_like.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
      new String[] {"include_photo_like"},
      new int[] {1},
      new int[] {R.layout.include_photo_like});
  }

  public PhotoLikeBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
    // The id table is null because the root and the include fill every slot.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, null));
  }

  private PhotoLikeBinding2(DataBindingComponent component, View root, Object[] bindings) {
    // Reserves one local field slot in ViewDataBinding.
    super(component, root, 1
        , (PhotoItemBaseBinding) bindings[1]
    );
    ViewDataBinding photoIncludeLayout = this.photoInclude;
    // links the included layout's binding back to this one
    if (photoIncludeLayout != null) {
      setContainedBinding(photoIncludeLayout);
    }
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Flushes the included photo item's pending work in the same pass.
    executeBindingsOn(this.photoInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.photoInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Example: after this call the own flags are 2 and the include is invalidated too, so
      // hasPendingBindings returns true at its first check.
      dirtyFlags = 2;
    }
    this.photoInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change needs a rebind.
    return false;
  }
}
