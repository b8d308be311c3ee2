/*
 * Data-binding holder for a photo card. Four ids are mapped to slots 1 to 4, and together with the
 * root in slot 0 they are passed to PhotoItemBaseBinding in the order that constructor declares.
 * No variables are bound, so the dirty flag only marks a pending pass. invalidateAll sets it to 1
 * and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public class PhotoCardBinding extends PhotoItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * The value -1 means a pass is pending until executeBindings first runs.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerPhoto, 1);
    sViewsWithIds.put(R.id.iv_photo, 2);
    sViewsWithIds.put(R.id.acivLikeIcon, 3);
    sViewsWithIds.put(R.id.tv_body, 4);
  }

  public PhotoCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private PhotoCardBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The casts pick slots by the numbers in sViewsWithIds, not by argument position: slot 3
    // becomes avatar, 0 container, 1 clipGroup, 2 icon and 4 bodyText. Changing a number in the
    // table means changing the matching index here.
    super(component, root, 0
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ClipRectangleGroupView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[4]
    );
    // container is slot 0, the root, so this clears the root's tag before the binding stores
    // itself under R.id.dataBinding.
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
