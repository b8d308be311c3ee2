/*
 * Data-binding holder for an item that embeds another layout through an include and keeps its own
 * pending state in step with it. The static tables make mapBindings put the included layout's
 * binding in slot 1 and two id-mapped views in slots 2 and 3. The constructor hands these to
 * ProgressItemBaseBinding, links the include and calls invalidateAll, which marks both bindings
 * dirty. executeBindings clears its own flag and then runs the include's bindings.
 * hasPendingBindings reports true while either binding has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GifyItemBinding extends ProgressItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // The table is sized for four slots. Its entry says the view in slot 0 holds the include named
    // include_item_gify, whose binding goes to slot 1 and uses R.layout.include_item_gify.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"include_item_gify"},
      new int[] {1},
      new int[] {R.layout.include_item_gify});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actvNotDelivered, 2);
    sViewsWithIds.put(R.id.progress, 3);
  }

  public GifyItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  private GifyItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Reserves one local field slot in ViewDataBinding, where the subclasses here without an
    // include pass 0.
    super(component, root, 1
        , (AppCompatTextView) bindings[2]
        , (GifLogoBaseBinding) bindings[1]
        , (ProgressBar) bindings[3]
    );
    ViewDataBinding itemIncludeLayout = this.includeItem;
    // links the included layout's binding back to this one
    if (itemIncludeLayout != null) {
      setContainedBinding(itemIncludeLayout);
    }
    // Slot 0 is the root view, kept in this class rather than in the base.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Runs after this binding's own flags are cleared, so the include's pending work is flushed in
    // the same pass.
    executeBindingsOn(this.includeItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, so a caller waiting on this binding
    // waits for both.
    if (this.includeItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 2 is this class's own bit. Invalidating the include as well makes both rebind
      // together.
      dirtyFlags = 2;
    }
    this.includeItem.invalidateAll();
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
