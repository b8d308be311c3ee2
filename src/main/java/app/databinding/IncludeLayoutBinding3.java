/*
 * Binds a linear layout that includes the map address layout. The included view is found by ID and
 * wrapped with MapAddressBinding.bind before it reaches the address base. The rest keeps a single
 * dirty flag that is raised on invalidation and cleared on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.tordatix.helium.R;

public class IncludeLayoutBinding3 extends IncludeParentBaseBinding {

    public static final SparseIntArray viewIdMap;

    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.include_layout, 1);
    }

    public IncludeLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the tagged root and 1 for the included view found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private IncludeLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When the include is absent the slot is null and the base receives null; when it is
        // present, bind throws if any of its four required views is missing.
        super(bindingComponent, root, 0, bindings[1] != null ? MapAddressBinding.bind((View) bindings[1]) : null);
        dirtyFlags = -1L;
        // The root linear layout comes from slot 0 through its layout tag.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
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
