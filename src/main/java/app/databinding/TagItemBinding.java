/*
 * Data-binding holder for a tag row. Five ids are mapped to slots 1 to 5, and the mapped views are
 * handed to BubbleItemBaseBinding while slot 0 is kept as itemLayout. No variables are bound, so a
 * single dirty bit marks whether a pass is due. Construction ends with invalidateAll, which sets
 * the bit and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class TagItemBinding extends BubbleItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout itemLayout;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewBubble1, 1);
    sViewsWithIds.put(R.id.viewBubble2, 2);
    sViewsWithIds.put(R.id.cl_item, 3);
    sViewsWithIds.put(R.id.tv_tag_title, 4);
    sViewsWithIds.put(R.id.tv_tag_body, 5);
  }

  public TagItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // The value 6 is the slot count: the root in slot 0 plus the five ids.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private TagItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The super call picks slots by the numbers in sViewsWithIds rather than by table order, so
    // keep both in step when editing either.
    super(component, root, 0
        , (ConstraintLayout) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[1]
        , (View) bindings[2]
    );
    this.itemLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root before the binding stores itself under
    // R.id.dataBinding.
    this.itemLayout.setTag(null);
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
      // Example: construction sets the flag to 1, so hasPendingBindings returns true, and the next
      // executeBindings returns it to 0.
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
