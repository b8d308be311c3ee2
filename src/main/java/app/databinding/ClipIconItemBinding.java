/*
 * Data-binding holder for a clip item layout with four id-mapped views under a ConstraintLayout
 * root. The layout has no variables, so the dirty flag only records whether a binding pass is
 * still due. The constructor maps five slots, hands them to ClipItemBaseBinding, registers itself
 * on the root and invalidates. executeBindings then just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public class ClipIconItemBinding extends ClipItemBaseBinding {
  /**
   * Each id's number is its slot in the array that mapBindings returns. Slot 0 is the root, which
   * is why the array size passed is 5.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * The value -1 marks a pass as pending until the first executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconClipCircleView, 1);
    sViewsWithIds.put(R.id.ivImage, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.actvNotDelivered, 4);
  }

  public ClipIconItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private ClipIconItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ClipRectangleGroupView) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[3]
    );
    // container is slot 0, the root itself. Clearing its tag removes the marker mapBindings read,
    // before the binding stores itself under R.id.dataBinding.
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  /**
   * True from construction or the latest invalidateAll until executeBindings has run.
   */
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
      // Any nonzero value makes hasPendingBindings return true.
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
