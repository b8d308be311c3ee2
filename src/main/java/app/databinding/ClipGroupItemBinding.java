/*
 * Data-binding holder for an item whose only dynamic work is putting a click listener on its text
 * view. The private constructor passes the mapped views to TextFrameBaseBinding, registers itself
 * on the root and calls invalidateAll, which sets dirty bit 0x8 and requests a rebind. When
 * executeBindings later runs, it takes and clears the flags under a lock and attaches
 * clickCallback if bit 0x8 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;
import app.view.listener.ViewClickListener;

public class ClipGroupItemBinding extends TextFrameBaseBinding implements ViewClickListener.ClickCallback {
  /**
   * Maps R.id.groupView to slot 2 of the array that mapBindings fills. Slot 0 is the root, and
   * slot 1 is filled from the layout's binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  public final View.OnClickListener clickCallback;

  /**
   * Starts at -1, so every bit, 0x8 included, reads as pending before the first pass.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.groupView, 2);
  }

  public ClipGroupItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private ClipGroupItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (TextView) bindings[1]
        , (FrameLayout) bindings[0]
        , (ClipRectangleGroupView) bindings[2]
    );
    this.textView.setTag(null);
    this.frameContainer.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding later.
    root.setTag(R.id.dataBinding, this);
    // Created once with id 1 and reused on every rebind.
    this.clickCallback = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a concurrent invalidateAll is either handled in
    // this pass or schedules a new one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after invalidateAll the flags are 8, and 8 & 0x8 is nonzero, so the listener is
    // set. With flags 0, nothing is done.
    if ((dirtyFlags & 0x8L) != 0) {
      this.textView.setOnClickListener(clickCallback);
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
      dirtyFlags = 8;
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
