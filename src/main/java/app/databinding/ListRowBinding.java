/*
 * Binds a contact list row. mapBindings fills a six-slot array, the private constructor casts
 * slots 1 to 5 into the fields of ContactItemBinding2, and slot 0 is kept as a LinearLayout root.
 * The layout has no variables, so the rebind cycle only sets dirtyFlags to 1 and clears it back to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public class ListRowBinding extends ContactItemBinding2 {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.cl_item, 1);
    VIEW_ID_MAP.put(R.id.iv_fav, 2);
    VIEW_ID_MAP.put(R.id.tv_body, 3);
    VIEW_ID_MAP.put(R.id.container, 4);
    VIEW_ID_MAP.put(R.id.iv_photo, 5);
  }

  /**
   * Kept apart from the inherited rootLayout, which holds the cl_item view from slot 1 rather than
   * the root.
   */
  public final LinearLayout rootLayout2;

  public long dirtyFlags = -1;

  public ListRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  private ListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the constructor of ContactItemBinding2, not the slot numbers:
    // slot 4 (container) becomes clipGroup and slot 5 (iv_photo) becomes endImage.
    super(bindingComponent, root, 0,
         (ConstraintLayout) bindings[1],
         (ClipRectangleGroupView) bindings[4],
         (ImageView) bindings[2],
         (ImageView) bindings[5],
         (AppCompatTextView) bindings[3]);
    this.rootLayout2 = (LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent,
          View root) {
    // Six slots: the root at 0 plus the five ids in VIEW_ID_MAP.
    return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP);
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
