/*
 * Data-binding class with no variables whose layout has an include_layout child. It wraps that
 * child in a BodyTextBinding for IncludeHostBinding and tracks a pending rebind in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class IncludeLayoutBinding2 extends IncludeHostBinding {
    /**
     * This is a plain ID-to-slot map, not an IncludedLayouts, so slot 1 receives the
     * include_layout view itself rather than a binding.
     */
    public static final SparseIntArray includeIds;

    static {
        includeIds = new SparseIntArray();
        includeIds.put(R.id.include_layout, 1);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public IncludeLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, includeIds));
    }
    private IncludeLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is filled, BodyTextBinding.bind wraps it and throws if that view has no
        // tv_body; when slot 1 is empty, includeBinding stays null.
        super(bindingComponent, root, 0, (bindings[1] != null) ? BodyTextBinding.bind((View) bindings[1]) : null);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the GIF include classes, this does not invalidate the included binding.
            dirtyFlags = 1L;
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
