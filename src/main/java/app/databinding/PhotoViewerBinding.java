/*
 * Binds a photo viewer screen. mapBindings fills a four-slot array from three ids, and the private
 * constructor passes the close button (slot 2), the index text (slot 3) and the pager (slot 1) to
 * CustomPagerBinding, keeping slot 0 as a ConstraintLayout root. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.CustomViewPager;

public class PhotoViewerBinding extends CustomPagerBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.vp_photos, 1);
    VIEW_ID_MAP.put(R.id.btn_close, 2);
    VIEW_ID_MAP.put(R.id.tv_index, 3);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public PhotoViewerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  private PhotoViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go in the order 2, 3, 1 to follow the base constructor's parameters; a slot whose
    // view is the wrong widget type throws ClassCastException.
    super(bindingComponent, root, 0,
         (AppCompatImageButton) bindings[2],
         (TextView) bindings[3],
         (CustomViewPager) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the binding be looked up from the root view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent,
          View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP);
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
