/*
 * Binds a radio row layout. mapBindings puts the tv_name view in slot 1 of a two-slot array, and
 * the private constructor casts it to RadioButton for RadioItemBinding and keeps slot 0 as a
 * LinearLayout root. The layout has no variables, so the rebind cycle only sets dirtyFlags to 1 in
 * invalidateAll and clears it in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class RadioRowBinding extends RadioItemBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.tv_name, 1);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public RadioRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  private RadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
         (RadioButton) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's view tag used for mapping, then registers this binding on the root under
    // R.id.dataBinding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent,
          View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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
