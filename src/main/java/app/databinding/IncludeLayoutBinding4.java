/*
 * Data-binding holder for a LinearLayout whose one id-mapped child, R.id.include_layout, is
 * wrapped by MapAddressBinding.bind and passed to AddressBaseBinding. The constructor maps two
 * slots, keeps slot 0 as rootLayout, registers itself on the root and invalidates. With no
 * variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class IncludeLayoutBinding4 extends AddressBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 receives the view with this id, and slot 0 is the root, which is why mapBindings is
    // given a size of 2.
    sViewsWithIds.put(R.id.include_layout, 1);
  }

  public IncludeLayoutBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private IncludeLayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // When the layout has no view with that id, slot 1 is null and null is passed on instead of
    // calling bind.
    super(bindingComponent, root, 0
        , bindings[1] != null ? MapAddressBinding.bind((View) bindings[1]) : null
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings sets it back to 0.
      dirtyFlags = 1;
    }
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
